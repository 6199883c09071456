package com.example.gymapplication;

import androidx.fragment.app.Fragment;

/**
 * The routine list. DayFragment reads index to pick the banner of the routine shown: 0 squat,
 * 1 lunge, 2 ads.
 */
public class RutinasFragment extends Fragment {
    public static int index;
}
