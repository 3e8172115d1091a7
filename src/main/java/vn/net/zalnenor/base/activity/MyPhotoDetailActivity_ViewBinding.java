/*
 * Connects MyPhotoDetailActivity's fields to the views with matching ids in the given root and
 * wires five clickable views to its handlers through ButterKnife's DebouncingOnClickListener,
 * which drops clicks that arrive while another is being handled. The constructor does all binding
 * at once; unbind clears the fields and listeners and may run only once per instance.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.TouchImageView;

public class MyPhotoDetailActivity_ViewBinding implements Unbinder {
    private MyPhotoDetailActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener; btnPrevious and btnNext have
     * no field on the activity, so these are their only references.
     */
    private View viewDoSelectPhoto;

    private View viewImageviewSave;

    private View viewImageviewDelete;

    private View viewPrevious;

    private View viewNext;

    public MyPhotoDetailActivity_ViewBinding(final MyPhotoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing from the layout, and the quoted text names
        // the field or method in that error.
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
        // doSelectPhoto, imageviewSave and imageviewDelete are both a field and a click target, so
        // the view is found once, cast to the field type, and then given its listener.
        view = Utils.findRequiredView(source, R.id.doSelectPhoto, "field 'doSelectPhoto' and method 'doSelectPhoto'");
        target.doSelectPhoto = Utils.castView(view, R.id.doSelectPhoto, "field 'doSelectPhoto'", TextView.class);
        viewDoSelectPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doSelectPhoto();
            }
        });
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TouchImageView.class);
        view = Utils.findRequiredView(source, R.id.imageviewSave, "field 'imageviewSave' and method 'imageviewSave'");
        target.imageviewSave = Utils.castView(view, R.id.imageviewSave, "field 'imageviewSave'", ImageView.class);
        viewImageviewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imageviewSave(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageviewDelete, "field 'imageviewDelete' and method 'imageviewDelete'");
        target.imageviewDelete = Utils.castView(view, R.id.imageviewDelete, "field 'imageviewDelete'", ImageView.class);
        viewImageviewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imageviewDelete(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrevious, "method 'previous'");
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.previous(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPhotoDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.lblRight = null;
        target.doSelectPhoto = null;
        target.image = null;
        target.imageviewSave = null;
        target.imageviewDelete = null;

        // Listeners are cleared so the views no longer call into the activity after unbinding.
        viewDoSelectPhoto.setOnClickListener(null);
        viewDoSelectPhoto = null;
        viewImageviewSave.setOnClickListener(null);
        viewImageviewSave = null;
        viewImageviewDelete.setOnClickListener(null);
        viewImageviewDelete = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
