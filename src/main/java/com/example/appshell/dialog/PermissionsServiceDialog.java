/*
 * Wraps a two-button dialog in an RxJava Single. Subscribing creates and shows the dialog and
 * hands it the subscriber's emitter. A tap on either button dismisses the dialog, then ends the
 * Single: with the RECORD_AUDIO permission name, or with a SecurityException that names it.
 */
package com.example.appshell.dialog;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.example.appshell.databinding.DialogPermissionsServiceBinding;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/** Asks leave to use the microphone for customer service: agree = success, refuse = error. */
public class PermissionsServiceDialog extends DialogFragment {
    /**
     * Set only in show, before the dialog is shown; both click handlers end the Single through it.
     */
    private SingleEmitter<String> mEmitter;

    /** Shows the dialog on subscribe. */
    public static Single<String> show(FragmentManager fm) {
        // Single.create defers the work: nothing is shown until something subscribes, and each
        // subscription shows a new dialog with its own emitter.
        return Single.create(emitter -> {
            PermissionsServiceDialog dialog = new PermissionsServiceDialog();
            dialog.mEmitter = emitter;
            dialog.show(fm, "PermissionsServiceDialog");
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogPermissionsServiceBinding binding = DialogPermissionsServiceBinding.inflate(inflater, container, false);
        binding.btnAgree2.setOnClickListener(v -> {
            dismiss();
            mEmitter.onSuccess(Manifest.permission.RECORD_AUDIO);
        });
        binding.btnRefuse2.setOnClickListener(v -> {
            dismiss();
            mEmitter.onError(new SecurityException("refused: " + Manifest.permission.RECORD_AUDIO));
        });
        return binding.getRoot();
    }
}
