/*
 * Shows the answer items of one birth plan question as a checklist under a header naming that
 * question, and flips an item's stored status when it is tapped. The question arrives as a
 * serialized EXTRA_DATA extra from BirthPlanActivity; its id selects the answers and its name
 * fills the header. After each toggle, the answers are queried again and the adapter is redrawn,
 * so each checkbox shows the saved value.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.util.List;

import app.util.FontManager;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.BirthPlanA;
import vn.net.zalnenor.base.dbmanager.model.BirthPlanQ;

public class BirthPlanDetailActivity extends BaseActivity {

	@BindView(R.id.lblTitle)
	TextView lblTitle;

	@BindView(R.id.listView)
	ListView listView;

	DetailAdapter adapter;
	BirthPlanQ plan;
	/**
	 * Replaced by every loadDetails call, so click positions always index the rows that are
	 * currently shown.
	 */
	List<BirthPlanA> details;

	private void init() {
		initDetails();
	}

	private void setupItemClick() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if (position < 1) {
					return;
				}
				// The header shifts positions by one, so list position 3 maps to details.get(2).
				BirthPlanA detail = details.get(position - 1);
				// The answer is read again by id and that copy is saved, which leaves the entry in
				// details unchanged; refreshDetails then picks up the new status.
				BirthPlanA item = DbQueries.findBirthPlanAnswer(detail.id);
				// Flips between 0 and 1. This assumes status is only ever 0 or 1.
				item.status = 1 - item.status;
				item.save();

				refreshDetails();
			}
		});
	}

	private void loadDetails(boolean isInit) {
		details = DbQueries.listBirthPlanAnswers(plan.id);
		// A true value builds the adapter and header once; a false value refills the existing
		// adapter, so it depends on an earlier true call.
		if (isInit) {
			adapter = new DetailAdapter(this, details);

			View headerView = getLayoutInflater().inflate(R.layout.layout_item_birth_plan_detail_header, null);
			TextView content = headerView.findViewById(R.id.textviewTitle);
			content.setText(plan.name);

			listView.addHeaderView(headerView);

			FontManager.applyFont(this, headerView, FontManager.MonoFont);

			listView.setAdapter(adapter);
		} else {
			adapter.getItems().clear();
			adapter.addAll(details);
			adapter.notifyDataSetChanged();
		}
	}

	private void applyTitleFont() {
		FontManager.setFont(this, FontManager.MonoFont, lblTitle);
	}

	private void initDetails() {
		loadDetails(true);
	}

	private void readPlanExtra() {
		if (getIntent().getExtras() != null) {
			plan = (BirthPlanQ) getIntent().getSerializableExtra("EXTRA_DATA");
		}
	}

	private void setupToolbar() {
		setupHeader(R.drawable.btn_back, "K\u1ebe HO\u1ea0CH SINH", 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		ButterKnife.bind(this);
		// This must run before init, because loadDetails reads plan.id and plan.name.
		readPlanExtra();
		setupToolbar();
		init();
		setupItemClick();
		applyTitleFont();
		finishSetup();
	}

	private void refreshDetails() {
		loadDetails(false);
	}

	public class DetailAdapter extends ArrayAdapter<BirthPlanA> {
		private Context context;
		private List<BirthPlanA> items;

		public DetailAdapter(final Context context, final List<BirthPlanA> items) {
			super(context, 0, items);
			this.items = items;
			this.context = context;
		}

		public List<BirthPlanA> getItems() {
			return items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Get the data item for this position
			BirthPlanA modelItem = getItem(position);

			// Check if an existing view is being reused, otherwise inflate the
			// view
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_birth_plan_detail, parent,
						false);
			}

			TextView content = convertView.findViewById(R.id.textviewTitle);
			content.setText(modelItem.name);
			FontManager.setFont(context, FontManager.MonoFont, content);

			ImageView highlight = convertView.findViewById(R.id.item_hightlight);
			// A status of 0 shows the checkbox_0 image, and any other value shows checkbox_1.
			if (modelItem.status == 0) {
				highlight.setImageResource(R.drawable.checkbox_0);
			} else {
				highlight.setImageResource(R.drawable.checkbox_1);
			}

			// Return the completed view to render on screen
			return convertView;
		}
	}

}
