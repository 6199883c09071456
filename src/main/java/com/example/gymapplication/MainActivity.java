/*
 * Puts a new DayFragment into the window's content area when the app starts.
 */
package com.example.gymapplication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: shows the day plan.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment it already holds.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, DayFragment.newInstance("", "")).commit();
        }
    }
}
