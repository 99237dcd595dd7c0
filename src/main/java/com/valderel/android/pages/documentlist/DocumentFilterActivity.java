/*
 * Screen that filters stored documents by name and file type. Typing in the text field and
 * changing the radio selection both call DocumentPresenter.search with the current text and the
 * extension filter held in fileExt. The presenter returns results through loadResult, which passes
 * them on to the embedded DocumentListFragment. Once its view exists, the fragment calls getData,
 * which checks the "all" button so that the first search runs through the radio listener.
 */
package com.valderel.android.pages.documentlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.Document;

import java.util.ArrayList;

public class DocumentFilterActivity extends BaseActivity implements DocumentContract.View, DocumentListFragment.OnFragemntReady {

    private DocumentListFragment documentListFragment;
    private DocumentPresenter mPresenter;
    private RadioGroup radioGroup;
    private int page = 1;
    private String fileExt = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_filter);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created before initViews because both listeners call it; its DAO is
        // built from getContext, which returns the application context.
        mPresenter = new DocumentPresenter(this);
        initViews();
    }

    private void initViews() {
        radioGroup = ((RadioGroup) findViewById(R.id.radiogroup));
        final EditText editText = ((EditText) findViewById(R.id.edittext));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is sent as null so that no name filter is applied.
                if (s.toString().length()>0){
                mPresenter.search(s.toString(), fileExt);
                }else {
                    mPresenter.search(null, fileExt);
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // fileExt holds a comma-separated extension list, e.g. "doc,docx" for Word, or
                // null for all types; it is kept in a field so that text searches reuse the
                // current choice.
                switch (checkedId) {
                    case R.id.all:
                        fileExt = null;
                        break;
                    case R.id.pdf:
                        fileExt = "pdf";
                        break;
                    case R.id.word:
                        fileExt = "doc,docx";
                        break;
                    case R.id.excel:
                        fileExt = "xls,xlsx";
                        break;
                    case R.id.ppt:
                        fileExt = "ppt,pptx";
                        break;
                }
                mPresenter.search(editText.getText().toString(), fileExt);
            }
        });
        documentListFragment = new DocumentListFragment();
        // The listener is set before the fragment is added so that the fragment's onViewCreated
        // can reach getData.
        documentListFragment.setOnReadyListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.container, documentListFragment).commit();
    }

    @Override
    public void loadResult(ArrayList<Document> list) {
        documentListFragment.loadResult(list);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void getData() {
        // RadioGroup only notifies its listener when the checked id changes, so this starts a
        // search only if "all" was not already checked.
        radioGroup.check(R.id.all);
    }
}
