/*
 * Lets the user create or revise a drug instruction record: common name, company name, approval
 * number, two dates, up to nine images and pdf/Word/Excel documents. When an id or status extra is
 * present, it first loads the existing record through the presenter, and for status 0 or 1 it
 * locks the form read-only. Submitting runs a chain of steps. Local images are uploaded first,
 * then local files, with the view callbacks onUploadImagesResult and onUploadFilesResult carrying
 * the chain forward. Finally add() sends the form fields and JSON lists of server file data to
 * addInstruction or editInstruction. The adapters, the validation checks and that chain all read
 * mImagePathList and mFilePathList.
 */
package com.valderel.android.ui.collect_instruction;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.photoselect.decoration.GridSpacingItemDecoration;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.InstructionDetailModel;
import com.valderel.android.modle.InstructionPathModel;
import com.valderel.android.modle.UploadInstructionFileModle;
import com.valderel.android.pop.PermissionTipsDialog;
import com.valderel.android.pop.PopInstructionTip;
import com.valderel.android.ui.collect_instruction.adapter.ChooseFileAdpter;
import com.valderel.android.ui.collect_instruction.adapter.ChoosePictureAdapter;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.PickUtil;
import com.valderel.android.util.ToastUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the presenter's view, receiving upload, save and detail results through the on…
 * callbacks below, and as the page-state listener whose retry clicks reload the detail.
 */
public class UploadInstructionAct extends BaseActivity<UploadInstructionPresenter> implements UploadInstructionDate.View,BaseActivity.OnStateListener {
    @BindView(R.id.common_name_bt)
    TextView common_name_bt;
    @BindView(R.id.common_name)
    EditText common_name;

    @BindView(R.id.company_name_bt)
    TextView company_name_bt;
    @BindView(R.id.company_name)
    EditText company_name;

    @BindView(R.id.approval_num)
    EditText approval_num;
    @BindView(R.id.product_name)
    EditText product_name;

    /**
     * Shows the picked-image count in the form "n/9".
     */
    @BindView(R.id.picture_count)
    TextView pictureCount;

    @BindView(R.id.picture_rv)
    RecyclerView pictureRecyclerView;
    /**
     * Mixes two kinds of entry: images already on the server (getLocal false, carrying Data) and
     * images picked on this device (getLocal true, carrying LocalMedia). The nine-image limit
     * counts both kinds together.
     */
    private List<InstructionPathModel> mImagePathList = new ArrayList<>();
    /**
     * Local entries carry a file path and name, while entries loaded from the server carry Data
     * plus the server title as their name; add() uses only the server entries directly.
     */
    private List<InstructionPathModel> mFilePathList = new ArrayList<>();

    @BindView(R.id.file_rv)
    RecyclerView fileRecyclerView;

    private ChoosePictureAdapter pictureAdapter;
    private ChooseFileAdpter fileAdapter;

    @BindView(R.id.upload)
    Button uploadButton;
    @BindView(R.id.upload_file)
    TextView upload_file;

    @BindView(R.id.header_view)
    LinearLayout headerView;

    @BindView(R.id.status_img)
    ImageView status_img;
    @BindView(R.id.status)
    TextView status_tv;
    @BindView(R.id.des)
    TextView des_tv;
    @BindView(R.id.time)
    TextView time_tv;
    @BindView(R.id.picture_tip)
    ImageView picture_tip;

    /**
     * Used only by the camera/storage request in onAddPicClick and matched again in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    /**
     * Distinguishes the document picker's result from PictureConfig.CHOOSE_REQUEST in
     * onActivityResult.
     */
    private static final int FILE_REQUEST = 1111;
    /**
     * Kept as a field so onRequestPermissionsResult can dismiss the tip once the system dialog
     * answers.
     */
    private PermissionTipsDialog permissionTipsDialog;

    @Override
    protected UploadInstructionPresenter createPresenter() {
        return new UploadInstructionPresenter(this);
    }

    @BindView(R.id.ll)
    NestedScrollView container;

    @OnClick({R.id.picture_tip, R.id.upload_file, R.id.upload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_file:
                // 设置文件类型
                Intent chooseFileIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                // Any MIME type is accepted here; the extension check in onActivityResult is what
                // rejects unsupported files.
                chooseFileIntent.setType("*/*");
                // OPENABLE limits results to documents that can be opened as a stream.
                chooseFileIntent.addCategory("android.intent.category.OPENABLE");
                startActivityForResult(chooseFileIntent, FILE_REQUEST);
                break;
            case R.id.upload:
                submit();
                break;
            case R.id.picture_tip:
                ToastUtils.showLong(this, "说明书图片或其他格式文件，请至少上传任意一种。");
                break;
        }

    }

    /**
     * The value -1 in id and status means no existing record was passed, which makes the screen a
     * blank new-record form.
     */
    private int id = -1;
    private int status = -1;
    private String time = "";
    private String commonName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_instruction);
        // Binding must come before init_view, initView and initInfo, because all of them touch the
        // bound views.
        ButterKnife.bind(this);
        init_view(container);
        setOnStateListener(this);
        if (getIntent() != null) {
            String tid = getIntent().getStringExtra("id");
            if (tid != null && tid.length() > 0)
                id = Integer.parseInt(tid);
        }
        status = getIntent().getIntExtra("status", -1);
        time = getIntent().getStringExtra("time");
        commonName = getIntent().getStringExtra("name");
        // initView reads id and status, so the extras must be parsed before this call.
        initView();
        initInfo();
    }

    @Override
    public void back(View view) {
        super.back(view);
        // The caller receives RESULT_OK even when the user leaves without submitting.
        setResult(RESULT_OK);
        finish();
    }

    private void initView() {
        // The header is hidden only when both extras are missing; if either one is present, the
        // detail is fetched, even with id still -1.
        if (id == -1 && status == -1) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            // Status 0 shows only the status text and makes the form read-only.
            if (status == 0) {
                status_tv.setVisibility(View.VISIBLE);
                setDisable();
            } else if (status == 1) {
                status_img.setVisibility(View.VISIBLE);
                status_img.setImageDrawable(ContextCompat.getDrawable(UploadInstructionAct.this, R.drawable.instruction_cn));
                des_tv.setVisibility(View.VISIBLE);
                time_tv.setVisibility(View.VISIBLE);
                time_tv.setText(time);
                setDisable();
            } else if (status == 2) {
                status_img.setVisibility(View.VISIBLE);
                status_img.setImageDrawable(ContextCompat.getDrawable(UploadInstructionAct.this, R.drawable.instruction_wtg));
                des_tv.setVisibility(View.VISIBLE);
                time_tv.setVisibility(View.VISIBLE);
                time_tv.setText(time);
                uploadButton.setText("提交修改");
            }
            // The loading view stays until onHideLoading, onShowNull or onShowNetError switches
            // the page state.
            pageStateManager.showLoading();
            mvpPresenter.onInstructionDetail(id);

        }
    }

    /**
     * Besides disabling the four text fields, this hides the hints and the upload controls, so
     * nothing on the screen invites edits. The date fields stay clickable, but their listeners
     * refuse to open pickers for status 0 or 1.
     */
    private void setDisable() {
        common_name.setEnabled(false);
        product_name.setEnabled(false);
        company_name.setEnabled(false);
        approval_num.setEnabled(false);

        company_name_bt.setText("");
        common_name_bt.setText("");
        common_name.setHint("");
        product_name.setHint("");
        company_name.setHint("");
        approval_num.setHint("");
        approval_date.setHint("");
        modified_date.setHint("");
        picture_tip.setVisibility(View.GONE);
        upload_file.setVisibility(View.GONE);
        uploadButton.setVisibility(View.GONE);
    }

    private void initInfo() {
        setTitle("上传药品说明书");
        showBackLable();
        setRightImg(R.drawable.instruction_tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopInstructionTip.Companion.showTips(UploadInstructionAct.this);
            }
        });

        approval_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates can only be picked on a new record or a status 2 record; status here may
                // already hold the server value from onInstructionDetailSuccess.
                if (status != 0 && status != 1)
                    getApprovalDatePicker().show();
            }
        });
        // The name is set before the watcher is attached, so this initial text does not trigger
        // checkButtonStatus.
        common_name.setText(commonName);
        common_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });
        company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });
        modified_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status != 0 && status != 1)
                    getModifiedDatePicker().show();
            }
        });

        // Three columns with 15dp gaps; the same column count is passed to the spacing decoration
        // so the gaps line up.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        pictureAdapter = new ChoosePictureAdapter(this, gridLayoutManager);
        pictureRecyclerView.setLayoutManager(gridLayoutManager);
        pictureRecyclerView.setAdapter(pictureAdapter);
        pictureRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 15), false));
        pictureAdapter.setOnAddPicClickListener(new ChoosePictureAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker is opened only when camera, read-storage and write-storage are all
                // granted; otherwise the missing permissions are requested.
                int v1 = ContextCompat.checkSelfPermission(UploadInstructionAct.this, Manifest.permission.CAMERA);
                int v2 = ContextCompat.checkSelfPermission(UploadInstructionAct.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int v3 = ContextCompat.checkSelfPermission(UploadInstructionAct.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (v1 == PackageManager.PERMISSION_GRANTED &&
                        v2 == PackageManager.PERMISSION_GRANTED &&
                        v3 == PackageManager.PERMISSION_GRANTED) {
                    //检查是否有旧数据
                    ArrayList<LocalMedia> selectImages = new ArrayList<>();
                    // Pre-selects the device images picked earlier, so the picker's result is the
                    // full new local set, and onActivityResult can replace the old local entries
                    // with it.
                    for (InstructionPathModel p : mImagePathList) {
                        if (p.getLocal() && p.getLocalMedia() != null) {
                            selectImages.add(p.getLocalMedia());
                        }
                    }
                    getPictureSelector().selectionMedia(selectImages).forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // The tip dialog is shown together with the system permission request and is
                    // closed in onRequestPermissionsResult.
                    permissionTipsDialog = new PermissionTipsDialog(UploadInstructionAct.this, PermissionTipsDialog.PermissionTipEnum.UPLOAD_INSTRUCTION);
                    permissionTipsDialog.show();
                    ActivityCompat.requestPermissions(UploadInstructionAct.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
                }
            }

            @Override
            public void onDeletePicClick(int position) {
                // Takes the adapter's current list as the new state, then recounts and lowers the
                // picker limit by the number of server images that remain.
                mImagePathList = pictureAdapter.getSelectList();
                setImageCount(mImagePathList.size());
                int oldDataSize = 0;
                for (int j = 0; j < mImagePathList.size(); j++) {
                    if (!mImagePathList.get(j).getLocal()) {
                        oldDataSize++;
                    }
                }
                // For example, 3 server images and 2 local ones leave a limit of 9 - 3 = 6 for the
                // next picker session, which re-selects the 2 local ones.
                setImageMaxCount(9 - oldDataSize);
                checkButtonStatus();
            }
        });
        pictureAdapter.setOnItemClickListener(new ChoosePictureAdapter.OnItemClickListener() {

            // Tapping an image does nothing.
            @Override
            public void onItemClick(int position, View v) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        fileAdapter = new ChooseFileAdpter(R.layout.instruction_file_item);
        fileRecyclerView.setLayoutManager(linearLayoutManager);
        fileRecyclerView.setAdapter(fileAdapter);
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete) {
                    // The position comes from the adapter, which is fed this same list, so the
                    // index matches.
                    mFilePathList.remove(position);
                    fileAdapter.setNewData(mFilePathList);
                    checkButtonStatus();
                }
            }
        });
    }

    /**
     * Created when the activity instance is constructed, so setImageMaxCount can call maxSelectNum
     * on it without a null check.
     */
    PictureSelectionModel pictureSelectionModel = getPictureSelector();

    /**
     * Builds the selection model once and reuses it afterwards, so a limit set by setImageMaxCount
     * carries over to later picker sessions.
     */
    public PictureSelectionModel getPictureSelector() {
        if (pictureSelectionModel == null) {
            pictureSelectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(new InstructionImageEngine())
                    .isPageStrategy(false)// 是否开启分页策略
                    .maxSelectNum(9)
                    .minSelectNum(0)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .previewEggs(true);
        }
        return pictureSelectionModel;
    }

    /**
     * Only the button colour changes; the button stays clickable, and submit repeats the same
     * three checks and shows a toast for the first one that fails.
     */
    private void checkButtonStatus() {
        if ((!common_name.getText().toString().isEmpty())
                && (!company_name.getText().toString().isEmpty())
                && ((mImagePathList.size() > 0) || (mFilePathList.size() > 0))) {
            uploadButton.setBackgroundColor(ContextCompat.getColor(this, R.color.maintain_color));
        } else {
            uploadButton.setBackgroundColor(Color.parseColor("#C7CBE0"));
        }
    }

    /**
     * Checks run in order (common name, company name, then at least one image or file), so only
     * the first failure is reported.
     */
    private void submit() {
        if (common_name.getText().toString().isEmpty()) {
            ToastUtils.showShort(this, "通用名称不能空");
            return;
        }
        if (company_name.getText().toString().isEmpty()) {
            ToastUtils.showShort(this, "厂家名称不能空");
            return;
        }
        if (mImagePathList.size() == 0 && mFilePathList.size() == 0) {
            ToastUtils.showShort(this, "说明书图片或其他格式文件，请至少上传任意一种。");
            return;
        }
        uploadImages();
    }

    /**
     * Starts the upload chain; if there are no local images to send, it skips straight to
     * uploadFiles.
     */
    private void uploadImages() {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (InstructionPathModel imageModel : mImagePathList) {
            if (imageModel.getLocal() && imageModel.getLocalMedia() != null) {
                // The compressed copy is sent when compression produced one, otherwise the
                // original path.
                String imagePath = imageModel.getLocalMedia().isCompressed() ? imageModel.getLocalMedia().getCompressPath() : imageModel.getLocalMedia().getPath();
                File file = new File(imagePath);
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                try {
                    // Every part shares the field name "upfile[]". The file name is
                    // percent-encoded so non-ASCII names fit in the part header. UTF-8 is always
                    // supported, so the catch is not expected to run.
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("upfile[]", URLEncoder.encode(file.getName(), "UTF-8"), imageBody);
                    partList.add(imagePart);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
        if (partList.size() > 0) {
            // The second argument tags this batch as images, as opposed to "2" for files.
            mvpPresenter.onUpload(partList, "1");
        } else {
            // Clears the result of any earlier attempt, so add() does not merge stale server data.
            imagesModel = null;
            uploadFiles();
        }
    }

    /**
     * Hold the server responses from the current submit; add() reads them, and each is nulled when
     * its batch has nothing to upload.
     */
    UploadInstructionFileModle imagesModel, filesModel;

    /**
     * Second step of the chain: it sends only local files; entries loaded from the server are
     * reused as they are in add().
     */
    private void uploadFiles() {
        List<MultipartBody.Part> partList_common = new ArrayList<>();
        for (InstructionPathModel fileModel : mFilePathList) {
            if (fileModel.getLocal()) {
                File file = new File(fileModel.getFilePath());
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                try {
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("upfile[]", URLEncoder.encode(file.getName(), "UTF-8"), imageBody);
                    partList_common.add(imagePart);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        if (partList_common.size() > 0) {
            mvpPresenter.onUpload(partList_common, "2");
        } else {
            // As with images, resetting filesModel keeps data from a previous submit out of the
            // request.
            filesModel = null;
            add();
        }
    }

    /**
     * Final step of the chain. For each list, it merges what the server just returned for new
     * uploads with the Data of entries that were already on the server, then serialises the merged
     * list with Gson.
     */
    private void add() {
        List<UploadInstructionFileModle.Data> imageList = new ArrayList<>();
        if (imagesModel != null) {
            if (imagesModel.getData() != null) {
                imageList.addAll(imagesModel.getData());
            }
        }
        // Server entries that lack Data are skipped, so they drop out of the saved record.
        for (InstructionPathModel imageModel : mImagePathList) {
            if (!imageModel.getLocal() && imageModel.getData() != null) {
                imageList.add(imageModel.getData());
            }
        }

        // An empty list is sent as "" rather than as the JSON text "[]".
        String imagesString = "";
        if (!imageList.isEmpty()) {
            Gson gson = new Gson();
            imagesString = gson.toJson(imageList);
        }

        List<UploadInstructionFileModle.Data> fileList = new ArrayList<>();
        if (filesModel != null) {
            if (filesModel.getData() != null) {
                fileList.addAll(filesModel.getData());
            }
        }
        for (InstructionPathModel fileModel : mFilePathList) {
            if (!fileModel.getLocal() && fileModel.getData() != null) {
                fileList.add(fileModel.getData());
            }
        }
        String filesString = "";
        if (!fileList.isEmpty()) {
            Gson gson = new Gson();
            filesString = gson.toJson(fileList);
        }
        // The record is edited only when it was loaded from the server with status 2; every other
        // case creates a new record.
        if (status == 2 && id != -1) {
            mvpPresenter.editInstruction(id,
                    product_name.getText().toString(),
                    common_name.getText().toString(),
                    company_name.getText().toString(),
                    approval_num.getText().toString(),
                    approval_date.getText().toString(),
                    modified_date.getText().toString(),
                    filesString,
                    imagesString
            );
        } else {
            mvpPresenter.addInstruction(
                    product_name.getText().toString(),
                    common_name.getText().toString(),
                    company_name.getText().toString(),
                    approval_num.getText().toString(),
                    approval_date.getText().toString(),
                    modified_date.getText().toString(),
                    filesString,
                    imagesString
            );
        }
    }

    /**
     * Appends the symbol after every item and then cuts off the last character. For example,
     * ["a","b"] with "," builds "a,b," and returns "a,b", and an empty list returns "".
     */
    public String listToString(List<String> list, String symbol) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            result.append(symbol);
        }
        if (result.length() == 0) {
            return "";
        }
        return result.substring(0, result.toString().length() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers leave the lists untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 保留已上传的图片，替换本地选择的图片
                    List<InstructionPathModel> tmpList = new ArrayList<>();
                    // Images already on the server are kept, and all previous local entries are
                    // dropped, because the picker returns the complete local selection.
                    for (InstructionPathModel oldPath : mImagePathList) {
                        if (!oldPath.getLocal()) {
                            tmpList.add(oldPath);
                        }
                    }

                    mImagePathList = tmpList;
                    // For example, 2 server images plus a picker result of 4 gives 6 entries,
                    // shown as "6/9".
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        InstructionPathModel pathModel = new InstructionPathModel();
                        pathModel.setLocal(true);
                        pathModel.setLocalMedia(localMedia);
                        mImagePathList.add(pathModel);
                    }
                    pictureAdapter.setSelectList(mImagePathList);
                    pictureAdapter.notifyDataSetChanged();
                    setImageCount(mImagePathList.size());
                    checkButtonStatus();
                    break;
                case FILE_REQUEST:
                    Uri uri = data.getData();
                    String path = PickUtil.getPath(this, uri);
                    String fileName = PickUtil.getFileName(this, uri);
                    InstructionPathModel fileModel = new InstructionPathModel();
                    String suffix = "";
                    try {
                        // The name is split at its first dot and then cut after the last dot of
                        // the rest, so "a.b.PDF" yields "PDF". A name with no dot makes index 1
                        // throw, which is caught, leaving the suffix empty so the file is
                        // rejected.
                        suffix = fileName.split("\\.", 2)[1];
                        suffix = suffix.substring(suffix.lastIndexOf('.') + 1);
                    } catch (Exception ex) {

                    }
                    // Lowercasing makes the extension check case-insensitive.
                    String type = suffix.toLowerCase();
                    if (!(type.equals("pdf") || type.equals("word") || type.equals("xlsx") || type.equals("xls") || type.equals("docx") || type.equals("doc"))) {
                        ToastUtils.showShort(this, "文件格式错误、请上传pdf、word、excel格式文件");
                    } else {
                        boolean isConstraints = false;
                        // A file whose path is already in the list is not added a second time,
                        // although the list is still redrawn.
                        for (InstructionPathModel f : mFilePathList) {
                            if (f.getFilePath().equals(path)) {
                                isConstraints = true;
                                break;
                            }
                        }
                        if (!isConstraints) {
                            fileModel.setFilePath(path);
                            fileModel.setLocal(true);
                            fileModel.setFileName(fileName);
                            mFilePathList.add(fileModel);
                        }
                        fileAdapter.setNewData(mFilePathList);
                    }
                    // Runs whether or not the file was accepted.
                    checkButtonStatus();
                    break;
            }
        }
    }

    /**
     * 选择了几张图
     *
     * @param count
     */
    private void setImageCount(int count) {
        pictureCount.setText(count + "/" + 9);
    }

    /**
     * Sets the number of images the next picker session may return.
     */
    private void setImageMaxCount(int totalCount) {
        pictureSelectionModel.maxSelectNum(totalCount);
    }


    /**
     * Built lazily by the getters below and reused, so values on their wheels persist between
     * openings.
     */
    TimePickerView approvalDatePicker;
    TimePickerView modifiedDatePicker;

    @Override
    public void onUploadImagesResult(UploadInstructionFileModle data) {

        // Stores the server's data for the new images, then continues with the files.
        imagesModel = data;
        uploadFiles();
    }

    @Override
    public void onUploadFilesResult(UploadInstructionFileModle data) {
        // Stores the server's data for the new files, then builds and sends the record.
        filesModel = data;
        add();
    }


    @Override
    public void onUploadField(String msg) {
        if (msg != null) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void onAddInstructionSuccess(String msg) {
        if (msg != null) {
            ToastUtils.showShort(this, msg);
        }
        // Tells the caller a record was saved before closing.
        setResult(RESULT_OK);
        finish();
    }

    @BindView(R.id.approval_date)
    TextView approval_date;
    @BindView(R.id.modified_date)
    TextView modified_date;

    @Override
    public void onInstructionDetailSuccess(InstructionDetailModel catalog) {
        if (catalog.getData() == null) {
            return;
        }
        // From here on, the server's status replaces the intent extra. It decides whether the
        // pickers open, what the adapters allow and whether add() edits the record. The header was
        // already laid out from the extra.
        status = catalog.getData().getStatus();
        time = catalog.getData().getCreate_time();
        time_tv.setText(time);

        common_name.setText(catalog.getData().getCommon_name());
        product_name.setText(catalog.getData().getProduct_name());
        company_name.setText(catalog.getData().getCompany_name());
        approval_num.setText(catalog.getData().getApproval_num());
        approval_date.setText(catalog.getData().getApproval_date());
        modified_date.setText(catalog.getData().getModified_date());

        des_tv.setText(catalog.getData().getReason());
        // Each server image becomes a non-local entry carrying its Data, so the picker never
        // re-selects it and add() sends it back unchanged.
        if (catalog.getData().getImage_path() != null) {
            for (int i = 0; i < catalog.getData().getImage_path().size(); i++) {
                InstructionPathModel pathModel = new InstructionPathModel();
                pathModel.setLocal(false);
                pathModel.setData(catalog.getData().getImage_path().get(i));
                mImagePathList.add(pathModel);

            }
        }
        pictureAdapter.setStatus(status);

        pictureAdapter.setSelectList(mImagePathList);
        pictureAdapter.notifyDataSetChanged();
        setImageCount(mImagePathList.size());
        // Server images count against the limit: 3 loaded images leave 9 - 3 = 6 selectable in the
        // picker.
        setImageMaxCount(9 - mImagePathList.size());

        if (catalog.getData().getFile_path() != null) {
            for (int i = 0; i < catalog.getData().getFile_path().size(); i++) {
                InstructionPathModel pathModel = new InstructionPathModel();
                pathModel.setLocal(false);
                // The server title is stored as the display name, since these entries have no
                // local file name.
                pathModel.setFileName(catalog.getData().getFile_path().get(i).getTitle());
                pathModel.setData(catalog.getData().getFile_path().get(i));
                mFilePathList.add(pathModel);
            }
        }
        fileAdapter.setStatus(status);

        fileAdapter.setNewData(mFilePathList);
        fileAdapter.notifyDataSetChanged();

        checkButtonStatus();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats as year-month-day with zero-padded fields; a new formatter is created on every
        // call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the approval-date picker once. Finish writes the chosen date to approval_date, and
     * the button labelled as cancel clears the field instead.
     */
    private TimePickerView getApprovalDatePicker() {
        if (approvalDatePicker == null) {
            Calendar startDate = Calendar.getInstance();
            // Day 0 resolves to the last day of the previous month under the default lenient
            // Calendar, so each bound falls one day before the start of the named year.
            startDate.set(1970, 0, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2050, 0, 0);
            approvalDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    approval_date.setText(getTime(date));
                }
            }).setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLayoutRes(R.layout.time_item, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tv_cancel = v.findViewById(R.id.iv_cancel);
                            TextView tv_finish = v.findViewById(R.id.tv_finish);
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData hands the wheel's current value to the
                                    // OnTimeSelectListener above, which writes the formatted date.
                                    approvalDatePicker.returnData();
                                    approvalDatePicker.dismiss();
                                }
                            });

                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Clears the field, so the request then sends an empty string
                                    // for this date.
                                    approval_date.setText("");
                                    approvalDatePicker.dismiss();
                                }
                            });

                        }
                    })
                    .setLineSpacingMultiplier(2.3f)///设置选项的间距倍数值
                    .setContentTextSize(14)////设置滚轮文字大小
                    .setSubCalSize(15)///设置提交、取消文字大小
                    .setCancelText("清除")//取消按钮文字
                    .setSubmitColor(getResources().getColor(R.color.c_33))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.c_99))//取消按钮文字颜色
                    .setTitleSize(15)
                    .isDialog(false)
                    .build();
        }
        return approvalDatePicker;
    }


    /**
     * Same picker setup as the approval date, but it writes to and clears modified_date.
     */
    private TimePickerView getModifiedDatePicker() {
        if (modifiedDatePicker == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1970, 0, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2050, 0, 0);
            modifiedDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    modified_date.setText(getTime(date));
                }
            }).setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLayoutRes(R.layout.time_item, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tv_cancel = v.findViewById(R.id.iv_cancel);
                            TextView tv_finish = v.findViewById(R.id.tv_finish);
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    modifiedDatePicker.returnData();
                                    modifiedDatePicker.dismiss();
                                }
                            });


                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    modified_date.setText("");
                                    modifiedDatePicker.dismiss();
                                }
                            });

                        }
                    })
                    .setLineSpacingMultiplier(2.3f)///设置选项的间距倍数值
                    .setContentTextSize(14)////设置滚轮文字大小
                    .setSubCalSize(15)///设置提交、取消文字大小
                    .setCancelText("清除")//取消按钮文字
                    .setSubmitColor(getResources().getColor(R.color.c_33))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.c_99))//取消按钮文字颜色
                    .setTitleSize(15)
                    .isDialog(false)
                    .build();
        }
        return modifiedDatePicker;
    }

    @Override
    public void onInstructionDetailFailed(String msg) {

    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showNetError();
    }

    @Override
    public void onClickEmpty() {
        if (id != -1 && status != -1)
            mvpPresenter.onInstructionDetail(id);
    }

    @Override
    public void onClickErr() {
        if (id != -1 && status != -1)
            mvpPresenter.onInstructionDetail(id);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (permissionTipsDialog != null) {
                    permissionTipsDialog.dismiss();
                }
                // An empty result array (for example, when the request was interrupted) counts as
                // refused, as does any single denial.
                boolean success = grantResults.length > 0;
                for (int v : grantResults) {
                    if (v == PackageManager.PERMISSION_DENIED) {
                        success = false;
                        break;
                    }
                }
                if (success) {
                    // Right after permission is granted, the picker opens with no pre-selected
                    // images, unlike the path in onAddPicClick.
                    getPictureSelector().selectionMedia(new ArrayList<LocalMedia>()).forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    ToastUtils.showShort(this, "请允许打开相机和存储权限");
                }
                break;
        }
    }

}
