/*
 * Shows one saved image in a zoomable view with a close button. newInstance stores the image's
 * file name in the arguments. onCreateDialog prepares the base dialog, inflates the layout, binds
 * the views, then calls loadImage, which resolves the name inside the app's private medical folder
 * and decodes it. Binding must come before loadImage, because loadImage writes to img.
 */
package vn.net.zalnenor.base.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import dialogs.BaseDialog;

import app.util.BitmapLoader;
import app.util.StringUtils;

import vn.net.zalnenor.base.activity.BaseActivity;
import vn.net.zalnenor.base.view.TouchImageView;

@SuppressLint("ValidFragment")
public class ShowImageDialog extends BaseDialog {

    @BindView(R.id.img)
    TouchImageView img;
    /**
     * A file name relative to the medical folder, not a full path.
     */
    String imagePath;

    public ShowImageDialog(BaseActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns null for an empty name or any load failure, so the dialog opens without a picture
     * instead of crashing. For example, "a.jpg" resolves to filesDir/medical/a.jpg.
     */
    private Bitmap loadBitmap(String item) {
        if (StringUtils.isEmpty(item)) {
            return null;
        }
        try {
            String path = requireContext().getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "medical" + System.getProperty("file.separator") + item;
            return BitmapLoader.loadBitmap(path);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }



    public static ShowImageDialog newInstance(BaseActivity activity,String imgPath) {
        ShowImageDialog dialog = new ShowImageDialog(activity);
        Bundle bundle = new Bundle();
        bundle.putString("img_path",imgPath);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void onCreate() {
        // Back press dismisses the dialog, but a touch outside it does not.
        setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
    }

    protected void loadImage()
    {
        imagePath = getArguments().getString("img_path");
        if(loadBitmap(imagePath) != null)
            img.setImageBitmap(loadBitmap(imagePath));
        // The 1.2 zoom is applied even when no bitmap was set.
        img.setZoom(1.2f);
    }

    @OnClick(R.id.dialogBtnClose)
    public void close() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // dialog is used right after this call, and inflater was set in the constructor, so both
        // must be ready before inflating.
        initDialog();
        View contentView = inflater.inflate(R.layout.dialog_show_image, null);
        ButterKnife.bind(this,contentView);
        loadImage();
        dialog.setContentView(contentView);
        return dialog;
    }
}
