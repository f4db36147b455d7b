/*
 * Nullable payment type code plus three nullable wx string fields.
 */
package com.talvaro.saas.customer.bean

data class PaymentMethodBean(
    var paymentType: Int?,
    var wxAppId: String?,
    var wxPrimevalId: String?,
    var wxXcxPath: String?
)
