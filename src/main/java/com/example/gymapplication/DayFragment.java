/*
 * Shows a 30-day workout plan for the routine chosen by the static indexRutina: a strip of day
 * circles with connecting lines, a start button, a day counter, a progress bar and a list of week
 * cards. onCreateView inflates the layout and sets up the card list. Every onResume then refills
 * the day and line lists, resets them, and reads each day's stored percentage from the "MyPref"
 * SharedPreferences to colour finished days and pick the current one. The current day goes into
 * the static diaActual, and tapping a day or the start button copies a day position into the
 * static index before ScrollingDetalleRutinaActivity is started. setList then averages the same
 * stored values per four-day week and hands them to the inner RVAdapter, which binds each entry
 * either as a week card or as a rest card.
 */
package com.example.gymapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adprogressbarlib.AdCircleProgress;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DayFragment extends Fragment {
    /**
     * Keys under which newInstance stores its two strings in the argument bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Week card list; it gets a LinearLayoutManager in onCreateView and a fresh RVAdapter on every
     * setList call.
     */
    RecyclerView rv;
    int semana;
    int dias;
    TextView txtNombre;
    TextView txtMaindia;
    Button btntxtMaindia;
    ImageView imgBanner;
    TextView txtDiasMaim;
    /**
     * Replaced with a new RVAdapter each time setList runs.
     */
    RVAdapter adapter;
    View view;
    /**
     * Zero-based day position, written just before ScrollingDetalleRutinaActivity is started from
     * a day circle or from the start button. Being static, it is shared by every instance of this
     * fragment.
     */
    public static int index;
    private ListView lvProduct;
    private InterstitialAd mInterstitialAd;
    int time;
    ProgressBar pBarMain;
    /**
     * Chosen by onResume as the day to highlight. The start button's listener reads it only when
     * tapped, so a tap uses the value from the latest onResume.
     */
    public static int diaActual=0; /*Variale qeu regrea el dia donde el usuario se queda*/
    /**
     * 0 selects the main routine and its keys "rutina1dia" + day. Any other value selects a
     * routine whose keys are "rutina1dia" + this value + "_" + day.
     */
    public static int indexRutina=0;
    int diasCompletados=0;
    /**
     * Parallel lists refilled in onResume: position i in the first three holds the label, the tap
     * target and the circle of day i+1 (30 each). listimgLine holds 38 lines and is not indexed by
     * day.
     */
    List<TextView> listatxtDias=new ArrayList<>();
    List<RelativeLayout> listaBtnDias=new ArrayList<>();
    List<ImageView> listaimgDay=new ArrayList<>();
    List<ImageView> listimgLine=new ArrayList<>();


    boolean direccion=true;



    public DayFragment() {

        // Required empty public constructor
    }


    /**
     * Creates the fragment and stores param1 and param2 as string arguments under the two
     * ARG_PARAM keys.
     */
    public static DayFragment newInstance(String param1, String param2) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates fragment_day and caches the views that onResume and setList use later. The per-day
     * views are looked up in onResume instead, which is why the root view is kept in the view
     * field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_day, container, false);
        btntxtMaindia=(Button)view.findViewById(R.id.btntxtMaindia);

        // These views are rewritten on every onResume with the banner, the start text, the N/30
        // counter and the progress.
        imgBanner=(ImageView)view.findViewById(R.id.imgBanner);
        txtDiasMaim=(TextView)view.findViewById(R.id.txtDiasMaim);
        pBarMain=(ProgressBar)view.findViewById(R.id.pBarMain);
        Toolbar toolBar = (Toolbar) view.findViewById(R.id.toolbar);
        toolBar.setTitleTextColor(Color.BLACK);
        rv=(RecyclerView)view.findViewById(R.id.rv);
        // The layout manager has to be in place before setList attaches an adapter, or the
        // RecyclerView lays out no items.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));





        return view;

    }

    /**
     * Rebuilds the whole day strip each time the fragment becomes visible, so any change to the
     * stored results since the last visit is shown. It relies on view, imgBanner, the buttons and
     * rv set by onCreateView, and it ends by calling setList.
     */
    @Override
    public void onResume() {
        // Routine 0 always gets the main banner. Any other routine picks its banner from
        // RutinasFragment.index, and a value other than 0, 1 or 2 leaves the banner unchanged.
        if(indexRutina==0)
        {
            imgBanner.setImageResource(R.drawable.banner_principal);
        }else
        switch (RutinasFragment.index) {

            case 0:
                imgBanner.setImageResource(R.drawable.banner_squat);
                break;
            case 1:
                imgBanner.setImageResource(R.drawable.banner_lunge);
                break;
            case 2:
                imgBanner.setImageResource(R.drawable.banner_ads);
                break;

        }

        // Emptying the lists first stops repeated resumes from appending the same views again.
        // Without it the sizes would grow to 60, 90 and so on, and the counter would read "/60".
        listatxtDias.clear();
        listaBtnDias.clear();
        listaimgDay.clear();
        listimgLine.clear();


        // Order matters: list position i must be day i+1, because the loops below use the position
        // both as the day number and inside the stored key.
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay1));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay2));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay3));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay4));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay5));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay6));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay7));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay8));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay9));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay10));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay11));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay12));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay13));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay14));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay15));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay16));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay17));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay18));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay19));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay20));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay21));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay22));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay23));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay24));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay25));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay26));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay27));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay28));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay29));
        listatxtDias.add((TextView) this.view.findViewById(R.id.txtDay30));

        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay1));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay2));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay3));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay4));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay5));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay6));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay7));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay8));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay9));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay10));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay11));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay12));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay13));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay14));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay15));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay16));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay17));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay18));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay19));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay20));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay21));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay22));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay23));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay24));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay25));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay26));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay27));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay28));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay29));
        listaBtnDias.add((RelativeLayout) this.view.findViewById(R.id.btnDay30));

        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay1));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay2));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay3));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay4));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay5));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay6));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay7));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay8));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay9));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay10));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay11));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay12));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay13));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay14));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay15));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay16));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay17));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay18));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay19));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay20));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay21));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay22));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay23));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay24));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay25));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay26));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay27));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay28));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay29));
        listaimgDay.add((ImageView) this.view.findViewById(R.id.imgDay30));

        // Lines are coloured by count from the start of this list, so their order here decides
        // which lines light up.
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine1));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine2));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine3));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine4));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine5));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine6));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine7));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine8));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine9));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine10));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine11));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine12));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine13));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine14));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine15));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine16));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine17));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine18));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine19));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine20));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine21));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine22));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine23));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine24));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine25));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine26));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine27));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine28));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine29));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine30));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine31));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine32));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine33));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine34));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine35));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine36));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine37));
        listimgLine.add((ImageView)this.view.findViewById(R.id.imgLine38));



        for (int i = 0; i <  listatxtDias.size(); i++) {

            // Every day starts as "Day N", counting from 1, with a plain still circle, and every
            // line starts plain. Days with a stored result are relabelled with their percentage below.
            listatxtDias.get(i).setText(getResources().getString(R.string.txt_day)+" "+(i+1));
            // Clearing the animation stops a rotation left on this circle by an earlier resume,
            // since only one circle is animated below.
            listaimgDay.get(i).clearAnimation();
            listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_vector));
        }
        for (ImageView line : listimgLine) {
            line.setImageDrawable(getResources().getDrawable(R.drawable.ic_line_vector));
        }
        /*para colocar onclick a todos los botones*/
        for (int i = 0; i <listaBtnDias.size(); i++) {
            // temp copies i into a final local so each listener keeps its own position; the
            // changing loop variable cannot be captured by the anonymous class.
            final int temp = i;
            listaBtnDias.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Stores the zero-based day before opening the detail screen; for example, the
                    // first circle stores 0.
                    index=temp;
                    startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));

                }
            });
        }
        String sharedPrefFile = "MyPref"; //Nombre de votro de almacenamiento
        // The two branches differ only in the preference key they read and in the main button
        // text.
        if(indexRutina==0)
        { SharedPreferences mPreferences = getActivity().getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE);
            // linealibre counts the lines to colour. c counts days scored 100 since the last extra
            // line, and every fourth such day adds one more line. For example, four days at 100
            // give linealibre 5; a day below 100 adds nothing and does not reset c.
            int linealibre=0;
            int c=0;
            for(int i =0;i<listatxtDias.size();i++)
            {

                // A stored value of 999, or no stored value at all, means the day has no recorded
                // result. The loop stops at the first such day, or at the last day when all are
                // recorded, and picks the current day there.
                if(mPreferences.getInt("rutina1dia"+i,999)!=999) {
                    // The label is the stored number followed by "%", so a stored 80 shows as
                    // "80%".
                    listatxtDias.get(i).setText( mPreferences.getInt("rutina1dia"+i,999)+"%");
                    listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_vector_color));

                    if(mPreferences.getInt("rutina1dia"+i,999)==100){
                        linealibre++;
                        c++;

                        if (c == 4) {
                            linealibre++;
                            c = 0;
                        }
                    }
                }
                if(i==listatxtDias.size()-1 || mPreferences.getInt("rutina1dia"+i,999)==999)
                {

                    // If the day before i scored 100, day i becomes current; otherwise the day
                    // before it stays current. Trace: day 0 at 100, day 1 at 80 and day 2 missing
                    // stop the loop at i 2; day 1 is not 100, so diaActual becomes 1 and the
                    // button shows day 2.
                    if(mPreferences.getInt("rutina1dia"+(i-1),999)==100)
                    {

                        // Turns the current circle around its own centre, one full turn every
                        // 10000 ms at constant speed. A repeat count of 999 plays the animation
                        // 1000 times in all.
                        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(10000);
                        rotate.setInterpolator(new LinearInterpolator());
                        rotate.setRepeatCount(999);
                        listaimgDay.get(i).startAnimation(rotate);

                        listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                        diaActual=i;



                    }
                    else
                    {
                        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(10000);
                        rotate.setInterpolator(new LinearInterpolator());
                        rotate.setRepeatCount(999);

                        // At i 0 there is no earlier day, so day 0 itself becomes current. This is
                        // the path taken when nothing has been stored yet.
                        if(i>0)
                        {
                            listaimgDay.get(i-1).startAnimation(rotate);listaimgDay.get(i-1).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                            diaActual=i-1;




                        }else
                        {listaimgDay.get(i).startAnimation(rotate);listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                            diaActual=i;}

                    }


                    // Both texts use diaActual plus one, so diaActual 1 gives day 2 and a counter
                    // of "2/30".
                    btntxtMaindia.setText(getResources().getString(R.string.txt_Iniciar)+" - "+ getResources().getString(R.string.txt_day)+" "+(diaActual+1));
                    txtDiasMaim.setText((diaActual+1) + "/" +listaimgDay.size());

                    // The bar gets the zero-based position, so on the first day it is set to 0.
                    pBarMain.setProgress(diaActual);

                    // The listener reads diaActual when tapped rather than when it is set, so it
                    // opens whichever day the latest onResume chose.
                    btntxtMaindia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            index = diaActual;
                            startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));

                        }
                    });
                    // Lines are only coloured where the loop stops. The size
                    // check keeps a count larger than the line list from going out of range.
                    for(int a=0;a<linealibre;a++)
                    {
                        if(a<listimgLine.size()) {

                            listimgLine.get(a).setImageDrawable(getResources().getDrawable(R.drawable.ic_line_vector_color));
                        }
                    }



                    // Leaving the loop here means days after the first gap are never read and keep
                    // their plain "Day N" labels, even if they have stored values.
                    break;
                }
            }

        }else
        { SharedPreferences mPreferences = getActivity().getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE);
            int linealibre=0;
            int c=0;
            for(int i =0;i<listatxtDias.size();i++)
            {
                // For any routine other than 0 the key puts "_" between indexRutina and the day, so
                // that no two routines share a key. For example, indexRutina 2 and day index 5 give
                // "rutina1dia2_5".
                if(mPreferences.getInt("rutina1dia"+indexRutina+"_"+i,999)!=999) {
                    listatxtDias.get(i).setText( mPreferences.getInt("rutina1dia" + indexRutina+"_"+i,999)+"%");
                    listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_vector_color))     ;

                    if(mPreferences.getInt("rutina1dia" + indexRutina+"_"+i,999)==100){
                        linealibre++;
                        c++;

                        if (c == 4) {
                            linealibre++;
                            c = 0;
                        }
                    }

                }
                if(i==listatxtDias.size()-1 || mPreferences.getInt("rutina1dia"+indexRutina+"_"+i,999)==999)
                {

                    // Same choice as for routine 0, but the key also includes indexRutina. For i 0
                    // and indexRutina 2 this reads "rutina1dia2_-1".
                    if(mPreferences.getInt("rutina1dia" + indexRutina+"_"+(i-1),999)==100)
                    {

                        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(10000);
                        rotate.setInterpolator(new LinearInterpolator());
                        rotate.setRepeatCount(999);
                        listaimgDay.get(i).startAnimation(rotate);

                        listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                        diaActual=i;



                    }
                    else
                    {



                        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(10000);
                        rotate.setInterpolator(new LinearInterpolator());
                        rotate.setRepeatCount(999);

                        if(i>0)
                        {  listaimgDay.get(i-1).startAnimation(rotate);listaimgDay.get(i-1).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                            diaActual=i-1;}else
                        {listaimgDay.get(i).startAnimation(rotate);listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                            diaActual=i;}

                    }


                    // Unlike routine 0, the button text has no "Start - " in front.
                    btntxtMaindia.setText( getResources().getString(R.string.txt_day)+" "+(diaActual+1));
                    txtDiasMaim.setText((diaActual+1) + "/" +listaimgDay.size());
                    pBarMain.setProgress(diaActual);

                    btntxtMaindia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            index = diaActual;
                            startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));

                        }
                    });
                    for(int a=0;a<linealibre;a++)
                    {if(a<listimgLine.size()) {listimgLine.get(a).setImageDrawable(getResources().getDrawable(R.drawable.ic_line_vector_color));
                    }}
                    break;
                }
            }}
        // setList has to run after the lists are refilled, because it sizes the weeks from
        // listatxtDias.
        setList();

        super.onResume();
    }

    /**
     * Hands rv one card per week of four days, from the results that onResume reads for the routine
     * shown, and a rest card after each full week.
     */
    void setList(){
        // Reads the same preferences file as onResume, named here as a literal.
        SharedPreferences mPreferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        List<Dias> lista=new ArrayList<>();
        // A week is built while its first day exists. With 30 days, s runs from 1 to 8, and the
        // eighth week holds only days 29 and 30. This also keeps n at 1 or more, so suma/n never
        // divides by zero.
        for(int s=1;(s-1)*4<listatxtDias.size();s++)
        {
            int[] circle=new int[4];
            int suma=0;
            int n=0;
            for(int d=0;d<4;d++)
            {
                int i=(s-1)*4+d;
                if(i<listatxtDias.size()) {
                    // circle holds 1-based day numbers and stays 0 where the week runs past the
                    // last day.
                    circle[d]=i+1;
                    int valor=mPreferences.getInt(indexRutina==0?"rutina1dia"+i:"rutina1dia"+indexRutina+"_"+i,999);
                    // An unrecorded day adds 0 but still counts in n, so the average covers every
                    // day in the week: 100, 80 and two unrecorded days give 180/4, which integer
                    // division makes 45.
                    if(valor!=999) suma+=valor;
                    n++;
                }
            }
            // circle[0] fills both the second and the third argument; the last argument is the
            // week average.
            lista.add(new Dias(s,circle[0],circle[0],circle[1],circle[2],circle[3],suma/n));
            // A rest entry, with every argument after the week number set to 0, follows only full
            // weeks. So 30 days give 7 rest entries and 15 entries in all.
            if(n==4) lista.add(new Dias(s,0,0,0,0,0,0));
        }
        adapter=new RVAdapter(lista);
        rv.setAdapter(adapter);
    }



    /**
     * Binds each Dias entry to a cardview_dias card. An entry whose getDia() is 0 is drawn as a
     * rest card, and any other as a day card. The week label, the four circle texts and the
     * progress ring are set for every entry.
     */
    class RVAdapter extends RecyclerView.Adapter<RVAdapter.DiasViewHolder> {

        List<Dias> listaDias;


        /**
         * Keeps the given list itself; setList builds a new list on each call.
         */
        RVAdapter(List<Dias> listaDias) {
            this.listaDias = listaDias;
        }
        @Override
        public DiasViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_dias, viewGroup, false);
            return new DiasViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final DiasViewHolder diasViewHolder, final int i) {


            // The label is "Week" followed directly by the number with no space, for example
            // "Week3".
            diasViewHolder.txtsemaan.setText("Week"+listaDias.get(i).getSemaana());
            diasViewHolder.circleDay1.setText(""+listaDias.get(i).getCircleDay1());
            diasViewHolder.circleDay2.setText(""+listaDias.get(i).getCircleDay2());
            diasViewHolder.circleDay3.setText(""+listaDias.get(i).getCircleDay3());
            diasViewHolder.circleDay4.setText(""+listaDias.get(i).getCircleDay4());
            // Tapping the first circle opens the detail screen without writing index, so that
            // screen opens with whatever value index last held.
            diasViewHolder.circleDay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));
                }
            });
            // This button shows a long toast and then opens the same detail screen, also without
            // changing index.
            diasViewHolder.btnaqui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), "gfghfg", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));
                }
            });
            // A 0 from getDia() marks the rest entries that setList builds; for those, the day and
            // title texts are blanked.
            if(listaDias.get(i).getDia()!=0){  diasViewHolder.txtDia.setText(""+listaDias.get(i).getDia());}
            else { diasViewHolder.txtDia.setText("");
                diasViewHolder.txttituloDia.setText("");

            }

            // Rest cards show the rest image and rest layout and get the rest background. Day
            // cards hide those and show the day layout instead.
            if(listaDias.get(i).getDia()==0) {diasViewHolder.imgDiaDescanso.setVisibility(View.VISIBLE);
                diasViewHolder.txtDia.setVisibility(View.GONE);
                diasViewHolder.linearPrinciapl.setBackgroundResource(R.drawable.redonderar_descanso);
                diasViewHolder.linerDescando.setVisibility(View.VISIBLE);
                diasViewHolder.linerDia.setVisibility(View.GONE);}
            else {diasViewHolder.imgDiaDescanso.setVisibility(View.GONE);
                diasViewHolder.linerDescando.setVisibility(View.GONE);
                diasViewHolder.linerDia.setVisibility(View.VISIBLE);
            }

            // The ring and its text both take the entry's percentage; a week average of 45 is
            // passed as 45 and shown as "45%".
            diasViewHolder.adCircleProgress.setAdProgress(listaDias.get(i).getPorcentaje());
            diasViewHolder.adCircleProgress.setText(listaDias.get(i).getPorcentaje()+"%");
        }

        @Override
        public int getItemCount() {
            return listaDias.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Looks up each card's views once, when the holder is created, so binding only has to set
         * their values.
         */
        public class DiasViewHolder extends RecyclerView.ViewHolder {
            CardView cv;

            ImageView imgDiaDescanso;

            TextView txtsemaan;
            LinearLayout linearPrinciapl;
            LinearLayout linerDescando;
            LinearLayout linerDia;
            TextView txtDia;
            TextView txttituloDia;
            Button btnaqui;
            AdCircleProgress adCircleProgress;
            AdCircleProgress circleDay1;
            AdCircleProgress circleDay2;
            AdCircleProgress circleDay3;
            AdCircleProgress circleDay4;

            DiasViewHolder(View itemView) {
                super(itemView);

                cv = (CardView) itemView.findViewById(R.id.cv);
                txtDia = (TextView) itemView.findViewById(R.id.txtDia);
                imgDiaDescanso = (ImageView) itemView.findViewById(R.id.imgDiaDescanso);
                linearPrinciapl = (LinearLayout) itemView.findViewById(R.id.linearPrinciapl);
                txttituloDia = (TextView) itemView.findViewById(R.id.txttituloDia);
                txtsemaan=(TextView) itemView.findViewById(R.id.txtsemaan);
                btnaqui=(Button) itemView.findViewById(R.id.btnaqui);
                adCircleProgress = (AdCircleProgress) itemView.findViewById(R.id.pgb_progress);

                circleDay1 = (AdCircleProgress) itemView.findViewById(R.id.circleDay1);
                circleDay2 = (AdCircleProgress) itemView.findViewById(R.id.circleDay2);
                circleDay3 = (AdCircleProgress) itemView.findViewById(R.id.circleDay3);
                circleDay4 = (AdCircleProgress) itemView.findViewById(R.id.circleDay4);

                linerDescando=(LinearLayout) itemView.findViewById(R.id.linerDescando);
                linerDia=(LinearLayout) itemView.findViewById(R.id.linerDia);


            }



        }



    }
}
