/*
 * Lists birth plan question groups from DbQueries under a clickable header, with a count badge on
 * each row showing how much the user has filled in. onCreate builds the list once through
 * loadPlans(true), and onResume reloads it through loadPlans(false), so the counts update after
 * returning from BirthPlanInfoActivity or BirthPlanDetailActivity. Row clicks are routed by list
 * position to one of the two info modes or to the detail screen, and the header opens
 * MyBirthPlanActivity.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.util.List;

import app.util.FontManager;
import app.util.StringUtils;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.BirthPlan;
import vn.net.zalnenor.base.dbmanager.model.BirthPlanQ;
import vn.net.zalnenor.base.view.CircularTextView;
import vn.net.zalnenor.base.view.ViewCustom;

public class BirthPlanActivity extends BaseActivity {

	@BindView(R.id.lblTitle)
	TextView lblTitle;

	@BindView(R.id.listView)
	ListView listView;

	@BindView(R.id.banner)
	ViewCustom banner;

	PlanAdapter adapter;
	/**
	 * Reassigned on every loadPlans call; the click handler indexes into it, so it must hold the
	 * same rows the adapter shows.
	 */
	List<BirthPlanQ> plans;

	private void setupItemClick() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions run one ahead of adapter positions because the header is position
				// 0. With 5 questions, position 1 opens the personal-details mode, position 5
				// (plans.size()) opens the additional-note mode, and positions 2 to 4 open details
				// for plans.get(1) to plans.get(3).
				if (1 == position) {
					Intent intent = new Intent(BirthPlanActivity.this, BirthPlanInfoActivity.class);
					intent.putExtra("EXTRA_IS_INFO", true);
					startActivity(intent);
				} else if (plans.size() == position) {
					Intent intent = new Intent(BirthPlanActivity.this, BirthPlanInfoActivity.class);
					intent.putExtra("EXTRA_IS_INFO", false);
					startActivity(intent);
				} else {
					Intent intent = new Intent(BirthPlanActivity.this, BirthPlanDetailActivity.class);
					intent.putExtra("EXTRA_DATA", plans.get(position - 1));
					startActivity(intent);
				}
			}
		});
	}

	private void initList() {
		initAdapter();
	}

	private void applyTitleFont() {
		FontManager.setFont(this, FontManager.MonoFont, lblTitle);
	}

	private void initAdapter() {
		loadPlans(true);
	}

	/**
	 * When isInit is false, the adapter created by an earlier true call is reused; onCreate always
	 * makes that call before onResume runs.
	 */
	private void loadPlans(boolean isInit) {
		plans = DbQueries.listBirthPlanQuestions();
		if (isInit) {
			adapter = new PlanAdapter(this, plans);
			View headerView = getLayoutInflater().inflate(R.layout.layout_item_birth_plan_header, null);

			// The header is added before setAdapter, the order that older ListView versions
			// require.
			listView.addHeaderView(headerView);
			
			FontManager.applyFont(this, headerView, FontManager.MonoFont);
			
			headerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openActivity(MyBirthPlanActivity.class);
				}
			});
			listView.setAdapter(adapter);
		} else {
			// Refills the existing adapter instead of creating a new one, so no second header is
			// added.
			adapter.getItems().clear();
			adapter.addAll(plans);
			adapter.notifyDataSetChanged();
		}
	}

	public class PlanAdapter extends ArrayAdapter<BirthPlanQ> {
		private Context context;
		private List<BirthPlanQ> items;

		public PlanAdapter(final Context context, final List<BirthPlanQ> items) {
			super(context, 0, items);
			this.items = items;
			this.context = context;
		}

		public List<BirthPlanQ> getItems() {
			return items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Get the data item for this position
			BirthPlanQ modelItem = getItem(position);

			// Check if an existing view is being reused, otherwise inflate the
			// view
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_birth_plan, parent,
						false);
			}

			TextView content = convertView.findViewById(R.id.txtFoodName);

			content.setText(modelItem.name);

			FontManager.setFont(context, FontManager.MonoFont, content);

			CircularTextView lblQuantity = convertView.findViewById(R.id.lblNumber);

			// Populate the data into the template view using the data object

			int size = 0;
			// Adapter row 0 counts the non-empty personal fields, from 0 to 4; for example, if
			// only the name and hospital are filled, the count is 2. The last row counts 1 if a
			// note exists. Other rows use the stored answered count for the question id. Each
			// branch queries the database on every getView call.
			if (position == 0) {
				BirthPlan firstItem = DbQueries.findBirthPlan();

				if (!StringUtils.isEmpty(firstItem.fullName)) {
					size++;
				}
				if (!StringUtils.isEmpty(firstItem.partnerName)) {
					size++;
				}
				if (!StringUtils.isEmpty(firstItem.doctorName)) {
					size++;
				}
				if (!StringUtils.isEmpty(firstItem.hospitalName)) {
					size++;
				}
			} else if (items.size() - 1 == position) {
				BirthPlan lastItem = DbQueries.findBirthPlan();

				if (!StringUtils.isEmpty(lastItem.additionalNote)) {
					size = 1;
				}

			} else {
				size = DbQueries.countBirthPlanAnswered(modelItem.id);
			}

			lblQuantity.setText(size + "");

			if (size > 0) {
				lblQuantity.setSolidColor("#439D46");
			} else {
				lblQuantity.setSolidColor("#e7242d");
			}

			FontManager.setFont(context, FontManager.FuturaExtended, lblQuantity);

			// Return the completed view to render on screen
			return convertView;
		}
	}

	@Override
	public void onRightButtonClick() {
		Intent intent = new Intent(BirthPlanActivity.this, ArticleDetailActivity.class);
		intent.putExtra("EXTRA_ARTICLE", DbQueries.findArticleById(1));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birth_plan);
		// The binding must follow setContentView and come before any step that uses lblTitle or
		// listView.
		ButterKnife.bind(this);

		setupToolbar();
		initList();
		setupItemClick();
		applyTitleFont();
		finishSetup();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so on first start the list is queried twice.
		finishSetup();
		refreshList();
	}

	private void setupToolbar() {
		setupHeader(R.drawable.btn_back, "K\u1ebe HO\u1ea0CH SINH", R.drawable.btn_info);
	}

	private void refreshList() {
		loadPlans(false);
	}

}
