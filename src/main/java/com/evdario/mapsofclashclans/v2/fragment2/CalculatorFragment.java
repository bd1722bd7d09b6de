/*
 * Runs three in-game calculators plus an HTML detail view in one fragment, picking the layout from
 * two arguments: contentType (11 shows HTML, 10 is the XP calculator, anything else is the gem
 * calculator) and calcMode, which picks the formula inside a calculator. Each calculate button
 * runs a validate method first, which writes an error or a shortcut answer into resultText and
 * returns false. Only on true does the matching calculate method parse the same fields again and
 * write its result. The XP and gem branches share resultText and calcButton, and every layout
 * branch ends in initAds.
 */
package com.evdario.mapsofclashclans.v2.fragment2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.event.AdShowEvent;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.fragment.BaseListFragment;
import com.evdario.mapsofclashclans.v2.model.Entity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CalculatorFragment extends BaseListFragment {

	/**
	 * Argument key for the HTML string that the contentType 11 branch loads into its WebView.
	 */
	public static String descKey = "KEY_DESC";
	public static String idKey = "KEY_ID";

	private LinearLayoutManager layoutManager = null;

	private NativeExpressAdView adView;
	private int contentType;
	private int calcMode;

	private View rootView;
	private TextView resultText;
	private View calcButton;

	private EditText xpLevelInput;
	private EditText dayInput;
	private EditText hourInput;
	private EditText minuteInput;
	private EditText darkInput;
	private EditText goldElixirInput;

	/**
	 * Row 0 holds dark input amounts and row 1 the gem cost at each amount. The gem calculator
	 * interpolates linearly between neighbouring columns, so row 0 must stay ascending.
	 */
	private double darkTable[][] = {{1, 10, 100, 1000, 10000, 100000}, {1, 5, 25, 125, 600, 3000}};
	/**
	 * Same shape as darkTable but with gold/elixir amounts; the gem row is identical.
	 */
	private double goldElixirTable[][] = {{100, 1000, 10000, 100000, 1000000, 10000000}, {1, 5, 25, 125, 600, 3000}};


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() must be set; both keys are read as ints, and a missing key gives 0.
		contentType = getArguments().getInt(AppUtils.FRAGMENT_KEY);
		calcMode = getArguments().getInt(AppUtils.FRAGMENT_DETAIL_KEY);
		if (contentType == 11) {
			rootView = inflater.inflate(R.layout.fragment_free_game_detail, null);
			WebView desc = (WebView)rootView.findViewById(R.id.text_fg_content);
			desc.loadData(getArguments().getString(descKey), "text/html", null);
		}
		else if (contentType == 10) {
			rootView = inflater.inflate(R.layout.fragment_cal_xp, null);
			xpLevelInput = (EditText)rootView.findViewById(R.id.input_level);
			resultText = (TextView)rootView.findViewById(R.id.result_gem);
			calcButton = rootView.findViewById(R.id.btn_cal);
			calcButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					boolean isValid = validateXpInput();
					if (isValid) {
						calculateXp();
					}
				}
			});
		}
		else {
			// Within the gem calculator, calcMode 1 converts time, 2 converts dark input, and any
			// other value converts gold/elixir. Only the EditText for the chosen mode is bound, so
			// the others stay null.
			if (calcMode == 1) {
				rootView = inflater.inflate(R.layout.fragment_cal_gem_from_time, null);
				dayInput = (EditText)rootView.findViewById(R.id.input_time_day);
				hourInput = (EditText)rootView.findViewById(R.id.input_time_hour);
				minuteInput = (EditText)rootView.findViewById(R.id.input_time_minute);
			}
			else if (calcMode == 2) {
				rootView = inflater.inflate(R.layout.fragment_cal_gem_from_dark, null);
				darkInput = (EditText)rootView.findViewById(R.id.input_dark);

			}
			else {
				rootView = inflater.inflate(R.layout.fragment_cal_gem_from_gold_elixir, null);
				goldElixirInput = (EditText)rootView.findViewById(R.id.input_golr_elixir);
			}


			resultText = (TextView)rootView.findViewById(R.id.result_gem);
			calcButton = rootView.findViewById(R.id.btn_cal);
			calcButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					boolean isValid = validateGemInput();
					if (isValid) {
						calculateGems();
					}
				}
			});
		}

		// Posts an AdShowEvent on the default EventBus each time a view is created, whatever the
		// content type.
		EventBus.getDefault().post(new AdShowEvent(""));

		// Runs for every branch, so each inflated layout must contain R.id.adView or the cast view
		// is null.
		initAds();
		return rootView;
	}

	public void initAds() {
		// Builds the request with the emulator and one listed device as test devices, then starts
		// loading into the view found in rootView.
		adView = (NativeExpressAdView) rootView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("5B01744646DCB63598600AA8D6041830")
				.build();
		adView.loadAd(adRequest);
	}

	/**
	 * This fragment shows no list, so items pushed by the base class are ignored.
	 */
	@Override
	public void showItems(List<Entity> items, int type) {

	}


	private boolean validateXpInput() {
		if (xpLevelInput.getText().toString().isEmpty()) {
			resultText.setText("Please enter value");
			return false;
		}
		else {
			// Any value of 1 or less is rejected, so calculateXp always parses a level of 2 or
			// more.
			int value = Integer.parseInt(xpLevelInput.getText() + "");
			if (value <= 1) {
				resultText.setText("Please enter value greater than 1");
				return false;
			}
		}

		return true;
	}

	private void calculateXp() {
		double xp = 0;
		// calcMode 1 gives the XP from this level to the next; calcMode 2 gives the total XP to
		// reach the level. Any other mode leaves resultText unchanged.
		if (calcMode == 1) {
			double level = Integer.parseInt(xpLevelInput.getText() + "");
			if (level <= 199) {
				xp = 50 * level;
			}
			// This is a separate if, not an else-if, so a level of 199 or below keeps xp from the
			// first branch. For example, 199 gives 9950, 200 gives 500*1+9950=10450, and 300 gives
			// 1000*1+59000=60000.
			if (level >= 200 && level <= 299) {
				xp = 500 * (level- 199) + 9950;
			}
			else if (level >= 300) {
				xp = 1000 * (level - 299) + 59000;
			}

			double level2 = level + 1;
			resultText.setText("You need " + ((int)xp) + " xp to reach level " + (int)level2 + " from " + (int)level);
		}
		else if (calcMode == 2) {
			double level = Integer.parseInt(xpLevelInput.getText() + "");
			double totalXp = 0;
			if (level <= 300) {
				// closed-form total xp for levels up to 300
				double xp1 = (level-1)*level*25;
				// xp2 is negative below level 200 and is clamped to 0. For level 10 the total is
				// 9*10*25=2250. For level 250 it is 249*250*25=1556250 plus 225*51*50=573750,
				// giving 2130000.
				double xp2 = 225 * Math.abs(level-199) * (level - 200);
				double max = Math.max(0, xp2);
				totalXp = xp1 + max;
			}
			else {
				// closed-form total xp beyond level 300
				double x = level - 299;
				// For level 301, x=2, so 500*4+58500*2+4456000=4575000.
				totalXp = 500*Math.pow(x, 2) + 58500*x + 4456000;
			}

			resultText.setText("You need total " + ((int)totalXp) + " xp to reach level " + (int)level);
		}
	}

	private boolean validateGemInput() {
		if (calcMode == 1) {
			// Passes if at least one time field is non-empty. A field holding "0" passes, and
			// calculateGems then shows 0.
			if (dayInput.getText().toString().isEmpty()
					&& hourInput.getText().toString().isEmpty()
					&& minuteInput.getText().toString().isEmpty()) {
				resultText.setText("Please enter value");
				return false;
			}
		}
		else if (calcMode == 2) {
			if (darkInput.getText().toString().isEmpty()) {
				resultText.setText("Please enter value");
				return false;
			}
			else {
				double value = Double.parseDouble(darkInput.getText() + "");
				// The upper bound keeps findTableIndex inside the table. The lower bound keeps its
				// index at 1 or more, so column i-1 exists.
				if (value > darkTable[0][5]) {
					resultText.setText("Please enter value less than 100,000");
					return false;
				}
				else if (value <= darkTable[0][0]) {
					// Input at or below the first amount is answered here with the first gem cost
					// ("1"). The method returns false, so calculateGems does not run.
					resultText.setText(Math.round(darkTable[1][0]) + "");
					return false;
				}
			}
		}
		else {
			if (goldElixirInput.getText().toString().isEmpty()) {
				resultText.setText("Please enter value");
				return false;
			}
			else {
				double value = Double.parseDouble(goldElixirInput.getText() + "");
				if (value > goldElixirTable[0][5]) {
					resultText.setText("Please enter value less than 10,000,000");
					return false;
				}
				else if (value <= goldElixirTable[0][0]) {
					resultText.setText(Math.round(goldElixirTable[1][0]) + "");
					return false;
				}
			}
		}

		return true;
	}

	private void calculateGems() {
		long result = 0;
		if (calcMode == 1) {
			long totalSeconds = getTotalSeconds();
			// Piecewise-linear segments that join at their edges: 3600 s gives 3540*0.00536…+1=20,
			// and 86400 s gives 82800*0.00289…+20=260. For example, 120 s gives
			// round(60*0.00536…+1)=1. A total of 0 falls through every branch and leaves 0.
			if (totalSeconds > 0 && totalSeconds <= 60) {
				result = 1;
			}
			else if (totalSeconds > 60 && totalSeconds <= 3600) {
				result = Math.round((totalSeconds - 60) * 0.005367231638418079 + 1);
			}
			else if (totalSeconds > 3600 && totalSeconds <= 86400) {
				result = Math.round((totalSeconds - 3600) * 0.002898550724637681 + 20);
			}
			else if (totalSeconds > 86400 ) {
				result = Math.round((totalSeconds - 86400) * 0.001427469135802469 + 260);
			}
		}
		else if (calcMode == 2) {

			double value = Double.parseDouble(darkInput.getText() + "");

			int i = findTableIndex(value, darkTable);

			// linear interpolation between the two surrounding table entries
			double value1 = darkTable[0][i-1];
			double value2 = darkTable[0][i];
			double result1 = darkTable[1][i-1];
			double result2 = darkTable[1][i];

			// k is input units per gem on this segment. For dark 50, i=2, k=(100-10)/(25-5)=4.5,
			// and the result is round(40/4.5+5)=14.
			double k = (value2 - value1) / (result2 - result1);
			result = Math.round((value-value1)/k + result1);
		}
		else {
			double value = Double.parseDouble(goldElixirInput.getText() + "");

			int i = findTableIndex(value, goldElixirTable);

			double value1 = goldElixirTable[0][i-1];
			double value2 = goldElixirTable[0][i];
			double result1 = goldElixirTable[1][i-1];
			double result2 = goldElixirTable[1][i];

			double k = (value2 - value1) / (result2 - result1);
			// For gold/elixir 5000, i=2, k=9000/20=450, and the result is round(4000/450+5)=14.
			result = Math.round((value-value1)/k + result1);
		}

		resultText.setText(result + "");
	}

	/**
	 * Returns the first column whose amount is greater than or equal to value. For example, 50 in
	 * darkTable gives 2. The caller must keep value at or below the last entry, or the loop runs
	 * past row 0 and throws.
	 */
	public int findTableIndex(double value, double[][] table) {
		int i = 0;
		while (value > table[0][i]) {
			i++;
		}

		return i;
	}

	/**
	 * Empty fields add nothing. For example, 1 day and 2 hours gives 86400+7200=93600. Non-numeric
	 * text makes Long.parseLong throw.
	 */
	public long getTotalSeconds() {
		long totalSeconds = 0;
		if (!dayInput.getText().toString().isEmpty()) {
			totalSeconds += (Long.parseLong(dayInput.getText() + "")) * 86400;
		}

		if (!hourInput.getText().toString().isEmpty()) {
			totalSeconds += (Long.parseLong(hourInput.getText() + "")) * 3600;
		}

		if (!minuteInput.getText().toString().isEmpty()) {
			totalSeconds += (Long.parseLong(minuteInput.getText() + "")) * 60;
		}

		return totalSeconds;
	}
}
