package com.example.gymapplication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The detail of the day that DayFragment opened, titled "Day N" from the zero-based DayFragment.index.
 */
public class ScrollingDetalleRutinaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.txt_day) + " " + (DayFragment.index + 1));
    }
}
