/*
 * Shows one prenatal visit and lets the user edit or delete it. onCreate takes the record from the
 * intent and wires up the delete dialog. onResume, which always follows onCreate, replaces that
 * record with a fresh copy read from MedicalDao by its id and fills the text, so the record passed
 * in mainly supplies the id. The header's right button sends the current record to
 * MedicalEditActivity as an UPDATE.
 */
package vn.net.zalnenor.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.text.SimpleDateFormat;

import app.medical.MedicalDao;
import app.util.ChartConstants;
import model.MedicalRecord;

import vn.net.zalnenor.base.dbmanager.roomdb.AppDatabase;

/**
 * One prenatal visit from the list ("EXTRA_ITEM"): its details, "Sửa" opens the edit form and
 * "Xóa" deletes the visit after a confirmation.
 */
public class MedicalDetailActivity extends BaseActivity {
    MedicalDao medicalDao;
    MedicalRecord record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_detail);
        medicalDao = AppDatabase.getInstance(this).medicalDao();
        record = (MedicalRecord) getIntent().getSerializableExtra("EXTRA_ITEM");
        setupHeader(R.drawable.btn_back, "CHI TIẾT LẦN KHÁM", "Sửa");
        // Cancel only closes the dialog. Confirming deletes the record that onResume last read and
        // then closes this screen.
        findViewById(R.id.delete).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Xóa?")
                .setMessage("Bạn chắc chắn muốn xóa lần khám thai này?")
                .setNegativeButton("Hủy", null)
                .setPositiveButton("Xóa", (dialog, which) -> {
                    medicalDao.delete(record);
                    finish();
                })
                .show());
        finishSetup();
    }

    /** Reads the visit again, so changes saved on the edit screen show on return. */
    @Override
    protected void onResume() {
        super.onResume();
        record = medicalDao.getById(record.id);
        ((TextView) findViewById(R.id.content)).setText(
                "Ngày khám: " + new SimpleDateFormat("dd/MM/yyyy").format(record.time)
                + "\nTuổi thai: " + record.babyOld
                + "\nTriệu chứng: " + record.symptoms
                + "\nXét nghiệm: " + record.test
                + "\nKết luận: " + record.inference
                + "\nNơi khám: " + record.hospitalName);
    }

    @Override
    public void onRightButtonClick() {
        // The record sent is the one read in the latest onResume, so the edit form starts from the
        // stored values.
        Intent intent = new Intent(this, MedicalEditActivity.class);
        intent.putExtra("EXTRA_ACTION", ChartConstants.ChangeType.UPDATE);
        intent.putExtra("EXTRA_ITEM", record);
        startActivity(intent);
    }
}
