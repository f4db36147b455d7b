/*
 * Declares an empty final class with no fields or methods.
 */
package com.talvaro.saas.customer.view.calendar;

public final class CalendarRoot {
}
