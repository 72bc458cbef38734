/*
 * Lets the user pick a city from choose_cities and returns it to the caller. Typing filters the
 * ArrayAdapter, and a tap wraps the tapped name in a Country and finishes with it as the result.
 */
package com.iot.glb.ui.loan.big;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.iot.glb.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.Country;

/**
 * 选择城市: a list of cities (string-array choose_cities), narrowed to those starting with what is
 * typed in the search box. Tapping one ends the screen with RESULT_OK and the pick as the
 * "country" extra (a Country).
 */
public class CountryChooseActivity extends BaseTitleActivity {

	EditText searchInput;
	ListView cityList;
	ArrayAdapter<String> cityAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_country_choose);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		searchInput = (EditText) findViewById(R.id.country_search);
		cityList = (ListView) findViewById(R.id.choose_list);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("选择城市");
		// Each row uses item_country_choose, with the city name shown in its country_name view.
		cityAdapter = new ArrayAdapter<String>(context, R.layout.item_country_choose, R.id.country_name,
				getResources().getStringArray(R.array.choose_cities));
		cityList.setAdapter(cityAdapter);
	}

	@Override
	protected void setListenner() {
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The adapter's filter runs off the main thread and refreshes the list when it
				// finishes. An empty box brings back every city.
				cityAdapter.getFilter().filter(s.toString().trim());
			}
		});
		cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Country country = new Country();
				// getItem reads the filtered list, so position is the row as shown. With "上"
				// typed, position 0 is the first matching city, not the first entry of
				// choose_cities.
				country.setName(cityAdapter.getItem(position));
				Intent data = new Intent();
				// Only the name is set on the Country that is sent back.
				data.putExtra("country", country);
				setResult(Activity.RESULT_OK, data);
				context.finish();
			}
		});
	}
}
