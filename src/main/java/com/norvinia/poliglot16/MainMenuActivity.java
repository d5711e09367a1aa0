/*
 * Shows a fullscreen main menu with a splash screen, a lesson list tab and an info/contact tab.
 * onCreate shows the splash and unlocks the starting lessons on first run. It then loads the
 * shared grammar object and hides the splash no sooner than about 3 seconds after loading began.
 * onResume rebuilds whichever tab currentTabSelected names, so lock states read from the
 * "lesson_completedN" preferences are fresh each time the screen returns. Tapping an unlocked
 * lesson opens ListTrainingsActivity. Other buttons open store pages or an email chooser through
 * intents.
 */
package com.norvinia.poliglot16;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.HashMap;

import ui.LessonListAdapter;

public class MainMenuActivity extends BaseActivity {

    /**
     * Both lists share one layout slot: at any time one is VISIBLE and the other GONE.
     */
    ListView lvMainMenu_tab1,lvMainMenu_tab2;
    /**
     * Reassigned by each menu build, so it holds whichever list was built last, not necessarily
     * the visible one.
     */
    LessonListAdapter adapter;
    int lastPosition = 0;
    /**
     * First visible row saved just before a lesson opens; both menu builders scroll back to it
     * when the list is rebuilt on resume.
     */
    int lastFirstPosition = 0;
    /**
     * 1 for the lesson tab, 2 for the info tab; set in onClickTab and read in onResume to pick
     * which list to rebuild.
     */
    int currentTabSelected = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_menu);

        // The SpEn edition hides the tab bar, so only the lesson list is ever reachable there.
        if (MyFunctions.getTypeLanguage().equalsIgnoreCase("SpEn")) {
            LinearLayout tabbar = (LinearLayout)findViewById(R.id.lay_tabbar);
            tabbar.setVisibility(View.GONE);
        }

        // Phones are locked to portrait; screens of LARGE size class or above keep free rotation.
        if (!MyFunctions.isTablet(AppController.getContext()))
           this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LinearLayout splash = (LinearLayout)findViewById(R.id.lay_splash);
        splash.setVisibility(View.VISIBLE);
        lvMainMenu_tab1 = (ListView)findViewById(R.id.lvMainMenu_tab1);
        lvMainMenu_tab2 = (ListView)findViewById(R.id.lvMainMenu_tab2);

        // Preferences default to false, so this block runs only while lesson 1 is still locked,
        // normally once on a fresh install. It unlocks lessons 1, 2, 3, 6, 11 and 14 and turns
        // visual tips on.
        if (!MyFunctions.getFromPrefBoolean("lesson_completed1")) {
            MyFunctions.saveToPrefBoolean("lesson_completed1", true);
            MyFunctions.saveToPrefBoolean("lesson_completed2", true);
            MyFunctions.saveToPrefBoolean("lesson_completed3", true);
            MyFunctions.saveToPrefBoolean("lesson_completed6", true);
            MyFunctions.saveToPrefBoolean("lesson_completed11", true);
            MyFunctions.saveToPrefBoolean("lesson_completed14", true);
            MyFunctions.saveToPrefBoolean("visualTip", true);

            // The RuEnPro edition unlocks all 16 lessons at once.
            if (MyFunctions.getTypeLanguage().equalsIgnoreCase("RuEnPro")) {
                for (int i = 1; i <= 16; i++) MyFunctions.saveToPrefBoolean("lesson_completed" + i, true);
            }
        }

        long timeLoad = 0;
        long timeStart = System.currentTimeMillis();
        long timeEnd;
        Log.w("time","time = "+timeStart);

        MyFunctions.loadGrammarObject();

        timeEnd = System.currentTimeMillis();
        Log.w("time","time = "+timeEnd);
        // Remaining splash time is 3000 ms minus load time. If loading took 1200 ms, timeLoad is
        // 1800, so the splash hides about 3 s after start. If loading took 3500 ms, timeLoad stays
        // 0 and the splash hides on the next message-loop pass.
        long timeDivision = timeEnd-timeStart;
        Log.w("time","разница = "+timeDivision);
        // keep the splash screen visible for at least 3 seconds
        if (timeDivision < 3000) timeLoad = 3000-timeDivision;
        Log.w("time","timeLoad = "+timeLoad);

        Handler mHandler = new Handler();

        // The Handler is created on the main thread, so this runnable runs there and may touch
        // views. It always reveals tab 1, whatever tab is selected.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout lay_splash = (LinearLayout)findViewById(R.id.lay_splash);
                RelativeLayout lay_tool_bar = (RelativeLayout)findViewById(R.id.lay_tool_bar);

                lay_splash.setVisibility(View.INVISIBLE);

                lvMainMenu_tab1.setVisibility(View.VISIBLE);
            }
        }, timeLoad);

    }

    @Override
    protected void onResume() {

        // Rebuilding here rather than only in onCreate picks up lessons unlocked while another
        // activity was in front. The list is rebuilt before super.onResume.
        if (currentTabSelected == 1) {
            lvMainMenu_tab2.setVisibility(View.GONE);
            lvMainMenu_tab1.setVisibility(View.VISIBLE);
            loadMainMenu();
        }else{
            lvMainMenu_tab1.setVisibility(View.GONE);
            lvMainMenu_tab2.setVisibility(View.VISIBLE);
            loadPetrovMenu();
        }
        super.onResume();

        //metrica
        YandexMetrica.onResumeActivity(this);
    }

    @Override
    protected void onPause() {
        //metrica
        YandexMetrica.onPauseActivity(this);
        super.onPause();
    }

    public void onClickGetFullVersion(View v){

        YandexMetrica.reportEvent("Click Go to Full version");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        getPackageName();
        intent.setData(Uri.parse("market://details?id=com.norvinia.poliglot16.full"));
        startActivity(intent);
    }

    /**
     * Opens the store page of whichever edition is running, keyed by its own package name.
     */
    public void onClickWriteReview(View v){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String sPackName = getPackageName();
        intent.setData(Uri.parse("market://details?id="+sPackName));
        startActivity(intent);
    }

    public void onClickSendOffer(View v){


        // ACTION_SEND with type message/rfc822 wrapped in a chooser, so the user picks a mail app
        // to send the prefilled message.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "developer@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "subject");
        email.putExtra(Intent.EXTRA_TEXT, "message");

        // need this to prompts email client only
        email.setType("message/rfc822");

        startActivity(Intent.createChooser(email, "Choose an Email client :"));

    }

    /**
     * The button's tag selects the tab. All three tab buttons are reset to the plain background
     * first, then the clicked one is highlighted. A tag other than "1" or "2" changes only the
     * highlight. A list is built here only if it has no rows yet; onResume keeps it fresh later.
     */
    public void onClickTab(View v){
        Button b = (Button)v;
        String tagTab = b.getTag().toString();

        Button bTmp = (Button)findViewById(R.id.button_tab_1);
        bTmp.setBackgroundResource(R.drawable.button_tab);
        bTmp = (Button)findViewById(R.id.btnGetFullVersion);
        bTmp.setBackgroundResource(R.drawable.button_tab);
        bTmp = (Button)findViewById(R.id.button_tab_3);
        bTmp.setBackgroundResource(R.drawable.button_tab);

        if (tagTab.equalsIgnoreCase("1")) {

            if (lvMainMenu_tab1.getCount() == 0) loadMainMenu();

            lvMainMenu_tab1.setVisibility(View.VISIBLE);
            lvMainMenu_tab2.setVisibility(View.GONE);
            currentTabSelected = 1;

        } else if (tagTab.equalsIgnoreCase("2")) {

            if (lvMainMenu_tab2.getCount() == 0) loadPetrovMenu();

            lvMainMenu_tab2.setVisibility(View.VISIBLE);
            lvMainMenu_tab1.setVisibility(View.GONE);
            currentTabSelected = 2;
        }
        b.setBackgroundResource(R.drawable.button_tab_selected);
    }

    /**
     * Builds three fixed rows, all marked accessible (1), in parallel name, description and access
     * arrays for LessonListAdapter. The plist read at the top does not feed these rows.
     */
    private void loadPetrovMenu() {

        ArrayList<?> arTalksList = MyFunctions.getArrayFromFile(MyFunctions.getTypeLanguage() + "_lessons.plist");
        ArrayList<String> arName = new ArrayList<>();
        ArrayList<String> arDesc = new ArrayList<>();
        ArrayList<Integer> arAccess = new ArrayList<>();
        arName.add("О приложении");
        arDesc.add("Вступительное слово Дмитрия Петрова");
        arAccess.add(1);

        arName.add("Книга Дмитрия Петрова");
        arDesc.add("Английский язык за 16 уроков");
        arAccess.add(1);

        arName.add("Написать разработчику");
        arDesc.add("Ваши предложения и пожелания");
        arAccess.add(1);

        String[] arrayName  = arName.toArray(new String[arName.size()]);
        String[] arrayDesc  = arDesc.toArray(new String[arDesc.size()]);
        Integer[] arrayAccess  = arAccess.toArray(new Integer[arAccess.size()]);

        adapter = new LessonListAdapter(this, arrayName, arrayDesc, arrayAccess);

        lvMainMenu_tab2.setAdapter(adapter);
        // Uses the same saved scroll index as the lesson list.
        lvMainMenu_tab2.setSelection(lastFirstPosition);
        lvMainMenu_tab2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows 0 and 1 open IntroActivity with type_window 0 or 1. Row 2 starts an email
                // chooser with a Russian-language subject.
                if (position == 0) {
                    Intent petrov = new Intent(MainMenuActivity.this, IntroActivity.class);
                    petrov.putExtra("type_window", 0);
                    startActivity(petrov);
                }else if (position == 1) {
                    Intent petrov = new Intent(MainMenuActivity.this, IntroActivity.class);
                    petrov.putExtra("type_window", 1);
                    startActivity(petrov);
                }else if (position == 2) {

                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, "Полиглот 16 на Android");
                    email.putExtra(Intent.EXTRA_TEXT, "");

                    // need this to prompts email client only
                    email.setType("message/rfc822");

                    startActivity(Intent.createChooser(email, "Выберите почтового клиента:"));
                }
            }
        });

    }

    /**
     * Reads "<type>_lessons.plist" (for example "RuEn_lessons.plist") as an array of dictionaries.
     * Entry 0 is skipped, so list row p shows plist entry p+1 and is gated by
     * "lesson_completed"+(p+1). Lite builds show only lesson 1.
     */
    private void loadMainMenu() {

        ArrayList<?> arLessonsList = MyFunctions.getArrayFromFile(MyFunctions.getTypeLanguage() + "_lessons.plist");
        ArrayList<String> arName = new ArrayList<>();
        ArrayList<String> arDesc = new ArrayList<>();
        ArrayList<Integer> arAccess = new ArrayList<>();
        HashMap<String, String> hashTmp;
        TextView tvLabelLite = (TextView) findViewById(R.id.tvLabelLite);
        Button btnFullVersion = (Button) findViewById(R.id.btnWriteReviewActivate);
        
        int countLesson;
        if (MyFunctions.isLite()) {
            countLesson = 1;
            // In lite mode only RuEn shows the lite label and full-version button, and SpEn hides
            // them. Other types leave their visibility unchanged.
            if (MyFunctions.getTypeLanguage().equalsIgnoreCase("RuEn"))
            {
                tvLabelLite.setVisibility(View.VISIBLE);
                btnFullVersion.setVisibility(View.VISIBLE);
            }
            else
            {
                if (MyFunctions.getTypeLanguage().equalsIgnoreCase("SpEn"))
                {
                    tvLabelLite.setVisibility(View.INVISIBLE);
                    btnFullVersion.setVisibility(View.INVISIBLE);
                }
            }
        }
        else {
            // Minus one because the loop below starts at index 1. A 17-entry plist gives 16 rows,
            // numbered 1 to 16.
            countLesson = arLessonsList.size()-1;
            tvLabelLite.setVisibility(View.INVISIBLE);
            btnFullVersion.setVisibility(View.INVISIBLE);
        }

        for (int i=1; i <= countLesson; i++){
            // Each entry must be a string dictionary. A missing "nameLesson" or "shortDescription"
            // key puts null into that row.
            hashTmp = (HashMap<String, String>) arLessonsList.get(i);
            arName.add(hashTmp.get("nameLesson"));
            arDesc.add(hashTmp.get("shortDescription"));

            // Access flag 1 marks the row as unlocked for the adapter, 0 as locked.
            if (MyFunctions.getFromPrefBoolean("lesson_completed"+i))
                arAccess.add(1);
            else
                arAccess.add(0);
        }

        String[] arrayName  = arName.toArray(new String[arName.size()]);
        String[] arrayDesc  = arDesc.toArray(new String[arDesc.size()]);
        Integer[] arrayAccess  = arAccess.toArray(new Integer[arAccess.size()]);

        adapter = new LessonListAdapter(this, arrayName, arrayDesc, arrayAccess);

        lvMainMenu_tab1.setAdapter(adapter);
        lvMainMenu_tab1.setSelection(lastFirstPosition);
        lvMainMenu_tab1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (lastPosition == position) lastPosition = position;


                // Row position is zero-based and lesson numbers are one-based, so row 0 checks
                // "lesson_completed1" and sends num_lesson 1. The "debugLessons" flag opens any
                // lesson regardless of lock state.
                if (MyFunctions.getFromPrefBoolean("lesson_completed"+(position+1)) || MyFunctions.getFromPrefBoolean("debugLessons")) {
                    lastFirstPosition = lvMainMenu_tab1.getFirstVisiblePosition();
                    Intent listTrainingsActivity = new Intent(MainMenuActivity.this, ListTrainingsActivity.class);
                    listTrainingsActivity.putExtra("num_lesson", position+1);
                    startActivity(listTrainingsActivity);
                } else {

                    // Locked lessons only show a short toast telling the user to finish the
                    // previous lesson.
                    Toast.makeText(AppController.getContext(), "Выполните предыдущий урок!", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}
