/*
 * List row view for a DicomStudy. It shows the access number, patient name, hospital and modality,
 * date and description. The cloud-film button appears only when the study has one, and a check
 * mark shows the selected state. Taps on the row and its four buttons share one OnClickListener,
 * and long presses use another. Both are built with this view and can reach the package-visible
 * buttons and mOnButtonClickListener, which setOnButtonClickListener sets.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.DicomStudy;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;
import com.my.androidlib.widget.OnChildClickListener;

@Keep
public class DicomItemView extends RelativeLayout implements IBindData<DicomStudy> {

    /**
     * Codes passed to onClick as the third argument: BUTTOM_DELETE_ITEM for a long press, the
     * BUTTON_ codes for the buttons.
     */
    public static final int BUTTOM_ITEM = 0;//点击列表项
    public static final int BUTTOM_DELETE_ITEM = 1;//长按列表项
    public static final int BUTTON_WATCH_DICOM = 2;//查看影像
    public static final int BUTTON_WATCH_REPORT = 3;//查看报告
    public static final int BUTTON_DETLETE = 4;//删除
    public static final int BUTTON_CLOUD_FILM = 5;//我的云胶片
    private TextView mtvPatientName;
    private TextView mtvAccessNumber;
    private TextView mtvDate;
    private TextView mtvDicomDesc;
    private TextView mtvHosAndMod;
    /**
     * These button fields and mOnButtonClickListener have package visibility, so other classes in
     * this package can read them.
     */
    TextView mbtnReadDicom;
    TextView mbtnReport;
    TextView mbtnDetele;
    TextView mbtCloudFilm;
    private ImageView mivCheck;
    private DicomStudy mDicomStudy;
    OnChildClickListener mOnButtonClickListener;

    public DicomItemView(Context context) {
        super(context);
        init(context);
    }

    public DicomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DicomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated first, because each findViewById that follows searches inside it.
        SystemServiceUtil.inflate2(R.layout.view_dicom_list_item, context, this);
        setBackgroundResource(R.color.white);
        mtvAccessNumber = (TextView) findViewById(R.id.tv_accessnumber);
        mtvDate = (TextView) findViewById(R.id.tv_date);
        mtvPatientName = (TextView) findViewById(R.id.tv_patient_name);
        mtvDicomDesc = (TextView) findViewById(R.id.tv_dicomdesc);
        mtvHosAndMod = (TextView) findViewById(R.id.tv_hosandmod);
        mbtCloudFilm = (TextView) findViewById(R.id.btn_cloud_film);
        mbtnReadDicom = (TextView) findViewById(R.id.btn_read);
        mbtnDetele = (TextView) findViewById(R.id.btn_delete);
        mbtnReadDicom = (TextView) findViewById(R.id.btn_read);
        mbtnReport = (TextView) findViewById(R.id.btn_report);
        mivCheck = (ImageView) findViewById(R.id.iv_selected);

        // The two listener fields are declared at the bottom, but their initializers run right
        // after super() and before init, so they are non-null here. The row and all four buttons
        // get the same listener object, which receives the clicked View.
        setOnClickListener(mOnClickListener);
        mbtnReadDicom.setOnClickListener(mOnClickListener);
        mbtnReport.setOnClickListener(mOnClickListener);
        mbtnDetele.setOnClickListener(mOnClickListener);
        mbtCloudFilm.setOnClickListener(mOnClickListener);

        setOnLongClickListener(mOnClickLongListener);

    }

    /**
     * Can be called at any time after construction; it only replaces the field.
     */
    public void setOnButtonClickListener(OnChildClickListener listener) {
        mOnButtonClickListener = listener;
    }

    @Override
    public void bindData(DicomStudy data) {
        // Stored even when null. In that case the row keeps showing the previous study's values.
        mDicomStudy = data;
        if (mDicomStudy != null) {
            Resources res = getContext().getResources();

            // StrUtil.isNull chooses between the unknown placeholder and the real access number.
            // Both keep the label prefix.
            if (StrUtil.isNull(mDicomStudy.getAccessNumber()))
                mtvAccessNumber.setText(String.format("%1$s%2$s", res.getString(R.string.label_ris_number), res.getString(R.string.info_unkown)));
            else mtvAccessNumber.setText(String.format("%1$s%2$s", res.getString(R.string.label_ris_number), mDicomStudy.getAccessNumber()));

            // Prefers getPatientRealName and falls back to getStudyPatientName when StrUtil.isNull
            // reports the real name as empty.
            if (!StrUtil.isNull(mDicomStudy.getPatientRealName()))
                mtvPatientName.setText(String.format("%1$s%2$s", res.getString(R.string.label_patient_name_at_regdetail), mDicomStudy.getPatientRealName()));
            else mtvPatientName.setText(String.format("%1$s%2$s", res.getString(R.string.label_patient_name_at_regdetail), mDicomStudy.getStudyPatientName()));
            mtvHosAndMod.setText(String.format("%1$s, %2$s", mDicomStudy.getHospitalName(), mDicomStudy.getModality()));
            // The date is shown as the raw string, with no label or formatting.
            mtvDate.setText(mDicomStudy.getStudyDate());

            // Without a description the row shows the no-data label, so the text is never left
            // from an earlier binding.
            if (!StrUtil.isNull(mDicomStudy.getDescription()))
                mtvDicomDesc.setText(mDicomStudy.getDescription());
            else mtvDicomDesc.setText(res.getString(R.string.label_dicom_nodata));

            // The button uses GONE when hidden, so it takes no layout space.
            if(mDicomStudy.isHasCloudFilm()){
                mbtCloudFilm.setVisibility(View.VISIBLE);
            }else{
                mbtCloudFilm.setVisibility(View.GONE);
            }

            if (mDicomStudy.isCheckedState()) {//选中
                mivCheck.setVisibility(View.VISIBLE);
            } else {
                mivCheck.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public DicomStudy getData() {
        return mDicomStudy;
    }

    /**
     * Long press: BUTTOM_DELETE_ITEM; taps: BUTTOM_ITEM for the row, the BUTTON_ codes for the
     * buttons.
     */
    private final OnLongClickListener mOnClickLongListener = new DicomItemLongClickListener(this);
    /**
     * Both listeners are created per instance during construction, so each row has its own pair
     * bound to itself.
     */
    private final OnClickListener mOnClickListener = new DicomItemClickListener(this);
}
