/*
 * Gives the questionnaire screens at most one loading dialog and one tips dialog at a time, each
 * kept in a field so repeated calls do not stack a second copy.
 */
package com.dalranix.audioplayer.view.loginquestions;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.BaseActivity;

import unnamed.DialogOkClickListener;

public class QuestionsBaseActivity extends BaseActivity {
    public AlertDialog m_Dialog = null;
    public ProgressDialog progressDialog = null;
    //================function=================//
    public void closeLoadingDialog() {
        // The dialog is dismissed only while it is showing. Afterwards the field is cleared, so
        // the next showLoadingDialog builds a fresh dialog. Exceptions thrown by dismiss are
        // swallowed.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
            }
        }
    }


    //================override=================//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //=================dialog==================//
    public void showLoadingDialog() {
        if (progressDialog != null && true == progressDialog.isShowing())
            return;
        progressDialog = new ProgressDialog(QuestionsBaseActivity.this);
        progressDialog.setMessage(getString(R.string.app_loading));
        // The dialog cannot be cancelled, so the user cannot dismiss it with Back; only
        // closeLoadingDialog removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void vFinish() {
        QuestionsBaseActivity.this.finish();
    }

    /**
     * Does nothing while a tips dialog is still showing. Otherwise it builds one from mContext
     * that cannot be cancelled and has a yes button handled by a DialogOkClickListener built with
     * this activity.
     */
    public void textDialog(Context mContext, String string) {
        if (m_Dialog != null && m_Dialog.isShowing())
            return;
        m_Dialog = new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle(getString(R.string.tips))
                .setMessage(string)
                .setPositiveButton(getString(R.string.yes), new DialogOkClickListener(this)).show();
    }


}
