/*
 * Static helpers shared by the screens: one progress dialog, toasts, settings kept in a single
 * private SharedPreferences file, saving bitmaps to public storage, screen measurements,
 * permission checks, and the item lists that menus show. The prefs field is reassigned by every
 * method that opens the preferences file, while setBooleanPrefFalse and setBooleanPrefTrue only
 * reuse it, so one of those openers must have been called first. The free gem, gem conversion, XP
 * and town hall getters fill a static list on their first call and then return that same list
 * object, ignoring the context. Per-permission flags in the preferences default to true and split
 * permissions that are not held into two groups.
 */
package com.evdario.mapsofclashclans.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.event.ErrorEvent;
import com.evdario.mapsofclashclans.v2.model.Entity;
import com.evdario.mapsofclashclans.v2.fragment.InfoDialogFragment;
import com.evdario.mapsofclashclans.v2.paging.MapItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AppUtils {

    /**
     * Shared handle to the settings file, replaced on each call that opens it and read as-is by
     * the two boolean setters.
     */
    private static SharedPreferences prefs;
    /**
     * Values stored by setRateStatus; getRateStatus returns 0 when neither has been stored.
     */
    public static int rateStatusLater = 2;
    public static int rateStatusDone = 1;
    public static String prefsName = "MapsOfClashOfClansSettingPrefs";
    public static Random random = new Random();
    public static String FRAGMENT_KEY = "KEY_FRAGMENT";
    public static String FRAGMENT_DETAIL_KEY = "KEY_FRAGMENT_DETAIL";
    public static String FRAGMENT_DESC_KEY = "KEY_FRAGMENT_DESC";
    public static String FRAGMENT_ID_KEY = "KEY_FRAGMENT_ID";
    public static String REF_VALUE_KEY = "KEY_REF_VALUE";
    public static String LEVEL_VALUE_KEY = "KEY_LEVEL_VALUE";
    public static String CURRENT_PAGE_KEY = "KEY_CURRENT_PAGE";
    public static String KEYWORD_KEY = "KEY_KEYWORD";
    public static String MAX_LEVEL_KEY = "KEY_MAX_LEVEL";
    public static String MODE_VALUE_KEY = "KEY_MODE_VALUE";
    public static String MODE_LIST_KEY = "KEY_MODE_LIST";

    /**
     * Stays 0 until storeScreenWidth has run.
     */
    private static float screenWidth = 0;

    /**
     * Holds at most one dialog, so showProgress and hideProgress act on the same instance.
     */
    static ProgressDialog progressDialog;

    public static void showProgress(Context context) {
        // Dismissing the old dialog first keeps two overlapping spinners from stacking up when
        // showProgress is called twice.
        if(progressDialog != null)
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        // The dialog can't be cancelled by the user, so it stays up until hideProgress is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Needs showProgress to have run at least once, because the dialog field is read without a
     * check.
     */
    public static void hideProgress() {
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true exactly once per install. commit writes the false flag synchronously, so even a
     * second call in the same session returns false.
     */
    public static boolean isFirstRun(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean first = prefs.getBoolean("firstRun", true);
        if (first){
            editor.putBoolean("firstRun", false).commit();
            return true;
        } else {
            return false;
        }
    }

    public static void logError(String error) {
        Log.e("mapsofclashofclans",error);
    }

    public static boolean setRateStatus(int status,Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("actionRateStatus", status);
        // commit reports whether the value was written, and that result is returned to the caller.
        return editor.commit();
    }

    public static int getRateStatus(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getInt("actionRateStatus", 0);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into a folder named after the app under the public
     * Pictures directory. Failures are posted as an ErrorEvent on the default EventBus rather than
     * thrown.
     */
    public static void saveImage(Context context,Bitmap image) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root, context.getString(R.string.app_name)+" Images");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // nextInt(10000) gives 0 to 9999, so a name such as image-42.jpg can repeat, and the
        // delete below then replaces the older picture.
        n = generator.nextInt(n);
        String fname = "image-"+ n +".jpg";
        File file = new File (myDir, fname);
        if (file.exists ())
            file.delete ();
        try {
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            showToast(context, "Image saved in " + context.getString(R.string.app_name)+" Images");
        } catch (Exception ex) {
            EventBus.getDefault().post(new ErrorEvent(""));
        }
    }

    /**
     * Returns a file Uri for a PNG copy in the public Downloads directory. Returns null when the
     * view's drawable is not a BitmapDrawable or the write throws.
     */
    public static Uri saveShareImage(ImageView imageView) {
        Uri bmpUri = null;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = bmpDrawable.getBitmap();

            // The current time in milliseconds in the name keeps each shared copy separate from
            // earlier ones.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            file.getParentFile().mkdirs();
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 90 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bmpUri;
    }

    /**
     * Parses only the first two characters of the release string. "5.1.1" gives "5.", which is
     * 5.0, and "10" gives 10.0, so minor versions are dropped. A release that does not start with
     * a number, as on preview builds, gives 0.
     */
    public static float getApiVersion() {
        Float version;
        try {
            String release = Build.VERSION.RELEASE;
            // release strings may be a single character (e.g. "9")
            String ver = release.substring(0, Math.min(2, release.length()));
            version = new Float(ver+"");
        } catch (NumberFormatException ex) {
            Log.e("","erro ao recuperar a versão da API" + ex.getMessage());
            version = 0f;
        }
        return version;
    }

    public static void setTransparentStatusBar(Activity activity) {
        // Compares against the parsed release: "4.4" gives 4.0 and leaves the flags alone, while
        // "5.1.1" gives 5.0 and passes.
        if(getApiVersion() >= 5.0) {
            Window window = activity.getWindow();
            // draw the system bar background and clear FLAG_TRANSLUCENT_STATUS:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Divides the screen width by the item dimension and rounds to the nearest whole number. For
     * example, 1080 px / 300 px = 3.6 gives 4 columns. A screen narrower than half an item gives
     * 0.
     */
    public static int getColumnCount(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float itemSize = activity.getResources().getDimension(R.dimen.recycler_item_size);
        return Math.round(metrics.widthPixels / itemSize);
    }

    public static void storeScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Cached statically so that later callers of getScreenWidth need no Activity.
        screenWidth = metrics.widthPixels;
    }

    public static float getScreenWidth() {
        return screenWidth;
    }

    public static void showRateDialog(FragmentManager fragmentManager) {
        InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance();
        dialogFragment.show(fragmentManager, "rate_dialog_fragment");
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values. For example,
        // density 1.5 and 5 dp give 7.5 + 0.5 = 8.0, so 8 px.
        int px = (int) (displayMetrics.density * dp + 0.5f);
        return px;
    }
    //Recuperar todas a lista das ferramentas
    public static List<MapItem> getToolItems(Context context) {
        String[] toolList = context.getResources().getStringArray(R.array.tool_list_text_clash_clan_tool);
        TypedArray toolIcons = context.getResources().obtainTypedArray(R.array.tool_list_icon_clash_clan_tool);
        List<MapItem> listItems = new ArrayList<>();
        for (int i = 0; i < toolList.length ; i++) {
            String[] tempList = toolList[i].split("\\|");
            MapItem newItem = new MapItem(Integer.valueOf(tempList[0]),tempList[1],1);
            newItem.setIcon(toolIcons.getDrawable(i));
            listItems.add(newItem);
        }
        toolIcons.recycle();
        return listItems;
    }
    //Recuperar todas a lista da conboção do army
    public static List<Entity> getComboArmyItems(Context context) {
        String[] titleArray = context.getResources().getStringArray(R.array.combo_army_list_names);
        String[] fileArray = context.getResources().getStringArray(R.array.combo_army_list_files);
        List<Entity> listItems = new ArrayList<>();
        for (int i = 0; i < titleArray.length ; i++) {
            MapItem newItem = new MapItem(i,titleArray[i],1);
            newItem.setIcon(ContextCompat.getDrawable(context,R.drawable.ic_threestar));
            newItem.setFileName(fileArray[i]);
            listItems.add(newItem);
        }
        return listItems;
    }
    //Recuperar todas a lista das fontes das gemas gratuitas
    static List<Entity> freeGemItems = new ArrayList<>();
    /**
     * Ids start at 1, and each content string is stored through setFileName. Because the list is
     * static, anything a caller adds to it or removes from it shows up in later calls.
     */
    public static List<Entity> getFreeGemItems(Context context) {
        if(freeGemItems.size() == 0) {
            String[] titleArray = context.getResources().getStringArray(R.array.free_gem_titles);
            String[] contentArray = context.getResources().getStringArray(R.array.free_gem_contents);
            for (int i = 0; i < titleArray.length; i++) {
                MapItem newItem = new MapItem(i + 1, titleArray[i], 11);
                newItem.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_gem));
                newItem.setFileName(contentArray[i]);
                freeGemItems.add(newItem);
            }
        }
        return freeGemItems;
    }
    //Recuperar todas a lista dos itens de conversões
    static List<Entity> gemConversionItems = new ArrayList<>();
    public static List<Entity> getGemConversionItems(Context context) {
        // Ids run 3, 2, 1 in list order, all with type 9.
        if(gemConversionItems.size() == 0) {
            MapItem newItem1 = new MapItem(3, "Gold/Elixir To Gems", 9);
            newItem1.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_gold_to_gem));
            gemConversionItems.add(newItem1);
            MapItem newItem2 = new MapItem(2, "Dark Elixir To Gems", 9);
            newItem2.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_dark_to_gem));
            gemConversionItems.add(newItem2);
            MapItem newItem3 = new MapItem(1, "Time to Gems", 9);
            newItem3.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_time_to_gem));
            gemConversionItems.add(newItem3);
        }
        return gemConversionItems;
    }
    //Listar os itens do XP
    static  List<Entity> xpItems = new ArrayList<>();
    /**
     * These items get no icon, and the context is not used.
     */
    public static List<Entity> getXpItems(Context context) {
        if(xpItems.size() == 0) {
            MapItem newItem1 = new MapItem(1, "XP TO REACH THE NEXT LEVEL", 10);
            xpItems.add(newItem1);

            MapItem newItem2 = new MapItem(2, "TOTAL XP TO REACH THE LEVEL", 10);
            xpItems.add(newItem2);
        }
        return xpItems;
    }
    //Listar os Itens da CH
    static  List<Entity> townHallItems = new ArrayList<>();
    /**
     * Levels are added from 11 down to 1, so the list is in descending order. Each id equals its
     * town hall level, and all items have type 0.
     */
    public static List<Entity> getTownHallItems(Context context) {
        if(townHallItems.size() == 0) {
            MapItem newItem11 = new MapItem(11, "TOWN HALL 11", 0);
            newItem11.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_11));
            townHallItems.add(newItem11);

            MapItem newItem10 = new MapItem(10, "TOWN HALL 10", 0);
            newItem10.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_10));
            townHallItems.add(newItem10);

            MapItem newItem9 = new MapItem(9, "TOWN HALL 9", 0);
            newItem9.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_9));
            townHallItems.add(newItem9);

            MapItem newItem8 = new MapItem(8, "TOWN HALL 8", 0);
            newItem8.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_8));
            townHallItems.add(newItem8);

            MapItem newItem7 = new MapItem(7, "TOWN HALL 7", 0);
            newItem7.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_7));
            townHallItems.add(newItem7);

            MapItem newItem6 = new MapItem(6, "TOWN HALL 6", 0);
            newItem6.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_6));
            townHallItems.add(newItem6);

            MapItem newItem5 = new MapItem(5, "TOWN HALL 5", 0);
            newItem5.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_5));
            townHallItems.add(newItem5);

            MapItem newItem4 = new MapItem(4, "TOWN HALL 4", 0);
            newItem4.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_4));
            townHallItems.add(newItem4);

            MapItem newItem3 = new MapItem(3, "TOWN HALL 3", 0);
            newItem3.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_3));
            townHallItems.add(newItem3);

            MapItem newItem2 = new MapItem(2, "TOWN HALL 2", 0);
            newItem2.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_2));
            townHallItems.add(newItem2);

            MapItem newItem1 = new MapItem(1, "TOWN HALL 1", 0);
            newItem1.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_nav_th_1));
            townHallItems.add(newItem1);
        }
        return townHallItems;
    }
    //Listar os type da ch
    public static List<String> getTownHallTypes(Context context) {
        List<String> items = new ArrayList<>();
        String[] types = context.getResources().getStringArray(R.array.townhall_type);
        for (int i = 0; i < types.length; i++) {
            items.add(types[i]);
        }
        return items;
    }

    /**
     * A flag that has never been stored reads as true.
     */
    public static boolean getBooleanPref(String name, Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getBoolean(name, true);
    }

    public static void setBooleanPrefFalse(String name, Context context) {
        // apply writes in the background, unlike the commit used elsewhere in this class. The
        // context parameter is not used.
        prefs.edit().putBoolean(name, false).apply();
    }

    public static void setBooleanPrefTrue(String name, Context context) {
        prefs.edit().putBoolean(name, true).apply();
    }

    /**
     * Before API 23 permissions are granted at install time, so this always returns true there.
     */
    public static boolean hasPermission(String permission,Context context) {
        return !needsRuntimePermissions() ||
                (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Keeps each permission that is not currently held and whose stored flag is still true, which
     * is the default for a name that has never been stored.
     */
    public static ArrayList<String> filterGranted(ArrayList<String> permissions, Context context) {
        ArrayList<String> filteredList = new ArrayList<>();
        for(String permission : permissions) {
            if(!hasPermission(permission,context) && getBooleanPref(permission,context)) {
                filteredList.add(permission);
            }
        }
        return filteredList;
    }

    /**
     * Keeps each permission that is not held and whose stored flag has been set to false.
     */
    public static ArrayList<String> filterDenied(ArrayList<String> permissions, Context context) {
        ArrayList<String> filteredList = new ArrayList<>();
        for(String permission : permissions) {
            if(!hasPermission(permission,context) && !getBooleanPref(permission,context)) {
                filteredList.add(permission);
            }
        }
        return filteredList;
    }

    public static boolean needsRuntimePermissions() {
        // True from API 23 (Marshmallow) upward.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
