package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the sign-in screens.
 */
public class BaseActivity2 extends AppCompatActivity {
}
