// Stands in for RxLifecycle 2.x (com.trello.rxlifecycle2.components.support.RxAppCompatActivity): the called members only.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

/** The app calls no lifecycle-binding member, so this is the AppCompat activity base alone. */
public abstract class RxAppCompatActivity extends AppCompatActivity {
    public RxAppCompatActivity() {
        super();
    }
}
