/*
 * Wraps a text-and-two-buttons dialog in an RxJava 1 Single: subscribing creates and shows the
 * dialog, and the user's choice completes the Single. The text and subscriber are handed over
 * through fields before show, and onCreateView reads them back.
 */
package com.example.appshell.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.example.appshell.databinding.DialogPermissionsCommonBinding;

import rx.Single;
import rx.SingleSubscriber;

/** Says why a permission is needed before the system asks: agree = success, refuse = error. */
public class PermissionsCommonDialog extends DialogFragment {
    private String mText;
    private SingleSubscriber<? super String> mSubscriber;

    /** Shows the dialog on subscribe. */
    public static Single<String> show(String text, FragmentManager fm) {
        // Nothing is shown until subscription. Each subscription creates and shows a separate
        // dialog under the same tag.
        return Single.create(subscriber -> {
            PermissionsCommonDialog dialog = new PermissionsCommonDialog();
            dialog.mText = text;
            dialog.mSubscriber = subscriber;
            dialog.show(fm, "PermissionsCommonDialog");
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogPermissionsCommonBinding binding = DialogPermissionsCommonBinding.inflate(inflater, container, false);
        binding.tvPermissionsName.setText(mText);
        binding.btnAgree2.setOnClickListener(v -> {
            dismiss();
            // Dismisses before emitting, so the subscriber's next step runs while the dialog is
            // already closing.
            mSubscriber.onSuccess(mText);
        });
        binding.btnRefuse2.setOnClickListener(v -> {
            dismiss();
            // A refusal arrives as onError with a SecurityException whose message carries the
            // text, so subscribers handle it in their error path.
            mSubscriber.onError(new SecurityException("refused: " + mText));
        });
        return binding.getRoot();
    }
}
