/*
 * Robolectric tests that seed day results in the "MyPref" preferences, start MainActivity with its
 * DayFragment, and check the plan screen, the week cards and the detail screen a day opens. Each
 * test calls start first, and helpers then read views by id or by adapter position. Static fields
 * of DayFragment and RutinasFragment carry state to the detail screen and across tests, so
 * resetStatics zeroes them after each test.
 */
package com.example.gymapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DayFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * This is the fragment MainActivity places in android.R.id.content, and tests read its rv,
     * adapter and lists directly.
     */
    private DayFragment fragment;

    /** Stores the results of days 0, 1, ... under keyPrefix + day, as the app reads them, and starts the app. */
    private void start(String keyPrefix, int... results) {
        // Keys are zero-based, so results 100, 50 give rutina1dia0 = 100 and rutina1dia1 = 50;
        // nothing is cleared, so later calls only overwrite the keys they write.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < results.length; i++) {
            editor.putInt(keyPrefix + i, results[i]);
        }
        editor.commit();
        // setup runs create, start and resume, so the results must already be committed at this
        // point.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        fragment = (DayFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Runs the tasks posted to the main looper so the list and its views are settled before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int[] full(int days) {
        int[] results = new int[days];
        java.util.Arrays.fill(results, 100);
        return results;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private View card(int position) {
        // Only positions already laid out have a view holder and others give null, so tests use
        // the first cards only.
        return fragment.rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String opened() {
        // Takes the next recorded start, so each call checks the activity opened since the
        // previous call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @After
    public void resetStatics() {
        // Statics outlive the activity, so a test that switches to routine 1 or opens a day would
        // otherwise leak into the next test.
        DayFragment.indexRutina = 0;
        DayFragment.index = 0;
        DayFragment.diaActual = 0;
        RutinasFragment.index = 0;
    }

    @Test
    public void startShowsThePlanWithABlackToolbarTitle() {
        start("rutina1dia");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView title = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) title = (TextView) toolbar.getChildAt(i);
        }
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        assertEquals(R.drawable.banner_principal, image(R.id.imgBanner));
    }

    @Test
    public void withoutResultsDayOneIsCurrent() {
        // With no stored keys no day is finished, so day 1 is current and shown with the animated
        // point circle.
        start("rutina1dia");
        assertEquals("Day 1", text(R.id.txtDay1));
        assertEquals("Day 30", text(R.id.txtDay30));
        assertEquals("Start - Day 1", text(R.id.btntxtMaindia));
        assertEquals("1/30", text(R.id.txtDiasMaim));
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.pBarMain)).getProgress());
        assertEquals(R.drawable.ic_circle_point_vector_color, image(R.id.imgDay1));
        assertFalse(shadowOf((View) activity.findViewById(R.id.imgDay1)).getAnimations().isEmpty());
        assertEquals(R.drawable.ic_line_vector, image(R.id.imgLine1));
    }

    @Test
    public void eightFullDaysMakeDayNineCurrentAndColourTenLines() {
        // Keys 0 to 7 hold 100, so day 9 becomes current, and the button, the counter and the
        // progress bar of 8 all reflect eight finished days.
        start("rutina1dia", full(8));
        assertEquals("100%", text(R.id.txtDay8));
        assertEquals(R.drawable.ic_circle_vector_color, image(R.id.imgDay8));
        assertEquals(R.drawable.ic_circle_point_vector_color, image(R.id.imgDay9));
        assertEquals("Day 10", text(R.id.txtDay10));
        assertEquals("Start - Day 9", text(R.id.btntxtMaindia));
        assertEquals("9/30", text(R.id.txtDiasMaim));
        assertEquals(8, ((ProgressBar) activity.findViewById(R.id.pBarMain)).getProgress());
        // Line images do not map one to one onto days: eight finished days colour up to imgLine10
        // but not imgLine11.
        assertEquals(R.drawable.ic_line_vector_color, image(R.id.imgLine10));
        assertEquals(R.drawable.ic_line_vector, image(R.id.imgLine11));
    }

    @Test
    public void anUnfinishedDayStaysCurrent() {
        // Day 2 at 50 is not finished, so it stays current and shows its result, while day 3 keeps
        // the plain circle.
        start("rutina1dia", 100, 50);
        assertEquals("50%", text(R.id.txtDay2));
        assertEquals(R.drawable.ic_circle_point_vector_color, image(R.id.imgDay2));
        assertEquals(R.drawable.ic_circle_vector, image(R.id.imgDay3));
        assertEquals("2/30", text(R.id.txtDiasMaim));
        assertEquals(R.drawable.ic_line_vector_color, image(R.id.imgLine1));
        assertEquals(R.drawable.ic_line_vector, image(R.id.imgLine2));
    }

    @Test
    public void anotherRoutineUsesItsKeysBannerAndButtonText() {
        // indexRutina selects the key prefix and RutinasFragment.index selects the banner, and
        // both are set before start so the fragment sees them when it is created.
        DayFragment.indexRutina = 1;
        RutinasFragment.index = 1;
        // The main routine's day 14 must not count as day 4 of routine 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit().putInt("rutina1dia13", 100).commit();
        // The underscore keeps the prefixes apart: without it, day 4 of routine 1 would read
        // rutina1dia1 + 3, the key written above.
        start("rutina1dia1_", full(3));
        assertEquals("100%", text(R.id.txtDay3));
        assertEquals("Day 4", text(R.id.txtDay4));
        assertEquals("Day 4", text(R.id.btntxtMaindia));
        assertEquals(R.drawable.banner_lunge, image(R.id.imgBanner));
        assertEquals(R.drawable.ic_line_vector_color, image(R.id.imgLine3));
        // Week 1 covers days 1 to 4 with only three stored, so (100 + 100 + 100 + 0) / 4 = 75.
        assertEquals(75, fragment.adapter.listaDias.get(0).getPorcentaje());
    }

    @Test
    public void resumingAgainGivesTheSameScreen() {
        start("rutina1dia", full(4));
        // A second resume must not add views twice, so the counts stay 30 day labels, 38 lines and
        // 15 cards.
        controller.pause().resume();
        assertEquals(30, fragment.listatxtDias.size());
        assertEquals(38, fragment.listimgLine.size());
        assertEquals(15, fragment.adapter.getItemCount());
        assertEquals("Start - Day 5", text(R.id.btntxtMaindia));
    }

    @Test
    public void tappingADayOpensTheDetailOfThatDay() {
        start("rutina1dia");
        activity.findViewById(R.id.btnDay5).performClick();
        // Button ids are one-based and DayFragment.index is zero-based, so btnDay5 stores 4.
        assertEquals(4, DayFragment.index);
        assertEquals(ScrollingDetalleRutinaActivity.class.getName(), opened());
    }

    @Test
    public void theMainButtonOpensTheCurrentDay() {
        start("rutina1dia", full(2));
        activity.findViewById(R.id.btntxtMaindia).performClick();
        assertEquals(2, DayFragment.index);
        assertEquals(ScrollingDetalleRutinaActivity.class.getName(), opened());
        // The first activity is torn down before start builds a second one over the same
        // preferences.
        controller.pause().stop().destroy();

        start("rutina1dia", full(30));
        assertEquals("Start - Day 30", text(R.id.btntxtMaindia));
        assertEquals("30/30", text(R.id.txtDiasMaim));
        assertEquals(R.drawable.ic_line_vector_color, image(R.id.imgLine37));
        assertEquals(R.drawable.ic_line_vector, image(R.id.imgLine38));
        activity.findViewById(R.id.btntxtMaindia).performClick();
        // With all 30 days finished there is no day 31, so the button keeps day 30, which is index
        // 29.
        assertEquals(29, DayFragment.index);
        assertEquals(ScrollingDetalleRutinaActivity.class.getName(), opened());
    }

    @Test
    public void theDetailShowsTheDayThatWasOpened() {
        start("rutina1dia");
        activity.findViewById(R.id.btnDay7).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ScrollingDetalleRutinaActivity detail =
                Robolectric.buildActivity(ScrollingDetalleRutinaActivity.class, intent).setup().get();
        // The detail title adds one to the stored index 6 to show Day 7.
        assertEquals("Day 7", detail.getTitle().toString());
    }

    @Test
    public void weekCardsShowEachWeekAndARestAfterIt() {
        start("rutina1dia", full(4));
        View week = card(0);
        assertEquals("Week1", ((TextView) week.findViewById(R.id.txtsemaan)).getText().toString());
        // Week cards show their first day: week 1 starts at day 1 and week 2 at day 5.
        assertEquals("1", ((TextView) week.findViewById(R.id.txtDia)).getText().toString());
        assertEquals(100, fragment.adapter.listaDias.get(0).getPorcentaje());
        View rest = card(1);
        assertEquals("Week1", ((TextView) rest.findViewById(R.id.txtsemaan)).getText().toString());
        // The card after a week is its rest card, which keeps the week label but swaps the day row
        // for the rest row.
        assertEquals(View.VISIBLE, rest.findViewById(R.id.linerDescando).getVisibility());
        assertEquals(View.GONE, rest.findViewById(R.id.linerDia).getVisibility());
        assertEquals("Week2", ((TextView) card(2).findViewById(R.id.txtsemaan)).getText().toString());
        assertEquals("5", ((TextView) card(2).findViewById(R.id.txtDia)).getText().toString());

        week.findViewById(R.id.btnaqui).performClick();
        assertEquals("gfghfg", ShadowToast.getTextOfLatestToast());
        assertEquals(ScrollingDetalleRutinaActivity.class.getName(), opened());
        week.findViewById(R.id.circleDay1).performClick();
        assertEquals(ScrollingDetalleRutinaActivity.class.getName(), opened());
    }

    @Test
    public void weekMeansCountMissingDaysAsZeroAndTheLastWeekHoldsTwoDays() {
        start("rutina1dia", 100, 50);
        // Missing days count as zero: (100 + 50 + 0 + 0) / 4 = 37.5, which integer division keeps
        // as 37.
        assertEquals(37, fragment.adapter.listaDias.get(0).getPorcentaje());
        controller.pause().stop().destroy();
        start("rutina1dia", full(30));
        Dias last = fragment.adapter.listaDias.get(14);
        // Week 8 starts at day 29 and holds only days 29 and 30, so its third circle is 0 and its
        // mean is taken over two days: (100 + 100) / 2 = 100.
        assertEquals(8, last.getSemaana());
        assertEquals(29, last.getDia());
        assertEquals(0, last.getCircleDay3());
        assertEquals(100, last.getPorcentaje());
    }

    @Test
    public void newInstanceKeepsBothArguments() {
        DayFragment day = DayFragment.newInstance("a", "b");
        assertEquals("a", day.getArguments().getString("param1"));
        assertEquals("b", day.getArguments().getString("param2"));
    }
}
