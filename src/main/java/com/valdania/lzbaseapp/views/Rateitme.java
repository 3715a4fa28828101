/*
 * Row view for one Rate record. Each constructor inflates view_rate_item into this layout, looks
 * up the child views and attaches one shared click listener to both the row and the contact-order
 * text. bindData stores the record and fills the views: a star rating averaged from two scores,
 * the review text or a fallback label, a masked patient name, a tag chosen by registration type
 * and an icon chosen by the recommend flag. getData returns whatever was last bound.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.Rate;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;
import com.my.androidlib.widget.OnChildClickListener;

import java.math.BigDecimal;

public class Rateitme extends RelativeLayout implements IBindData<Rate>{
    /**
     * Package-private, like contactOrderText, so other classes in this package can reach it; it is
     * set through setOnButtonClickListener.
     */
    OnChildClickListener onChildClickListener;
    TextView contactOrderText;
    private TextView tagText;
    private ImageView evaluateIcon;
    private TextView contentText;
    private TextView patientNameText;
    private RatingBar ratingBar;

    /**
     * Field initializers run after super() but before the constructor body, so this listener
     * already exists when initView attaches it.
     */
    private final OnClickListener clickListener= new RateItemClickListener(this);
    private Rate rate;

    public Rateitme(Context context){
        super(context);
        initView(context);
    }
    public void setOnButtonClickListener(OnChildClickListener click)
    {
        this.onChildClickListener=click;
    }
    public void initView(Context context){
        SystemServiceUtil.inflate2(R.layout.view_rate_item, context, this);
        setPadding(10, 10, 10, 10);
        setBackgroundResource(R.color.white);

        ratingBar = (RatingBar) findViewById(R.id.rb_evaulate);
        contentText = (TextView) findViewById(R.id.tv_content);
        patientNameText = (TextView) findViewById(R.id.tv_patient_name);
        tagText = (TextView) findViewById(R.id.btn_tag);
        evaluateIcon = (ImageView) findViewById(R.id.iv_evaluate);
        contactOrderText = (TextView) findViewById(R.id.tv_contact_order);

        // The same listener instance serves both the contact-order text and the whole row.
        contactOrderText.setOnClickListener(clickListener);
        setOnClickListener(clickListener);
    }
    @Override
    public Rate getData() {
        return rate;
    }
    public Rateitme(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }
    public Rateitme(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        initView(context);
    }

    @Override
    public void bindData(Rate rate) {
        this.rate=rate;
        // A null record is stored, but all child views keep their previous content.
        if (this.rate!=null){
            // Casting before the division keeps the fraction for whole-number scores, so 4 and 5
            // average to 4.5 rather than 4.
            float f=((float)this.rate.getHandle()+this.rate.getManner())/2;
            float rating=0;
            // If either score is zero, the rating stays 0; otherwise the average is rounded half
            // up to a whole star, so 4.5 becomes 5 and 3.5 becomes 4.
            if (this.rate.getHandle()!= 0&&this.rate.getManner()!=0) {
                //保留4舍5入
                BigDecimal b=new BigDecimal(f);
                rating=b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            ratingBar.setRating(rating);
            // Null or empty content shows a fixed placeholder label instead.
            if (this.rate.getContent()!=null&&!this.rate.getContent().equals("")){
                contentText.setText(this.rate.getContent());
            }else {
                contentText.setText("该用户未输入点评内容");
            }
            if (this.rate.getPatientName()!=null&&!this.rate.getPatientName().equals("")){
                String name = this.rate.getPatientName();
                // Only the first character is kept, so a name starting with A shows as A***.
                patientNameText.setText(name.substring(0, 1) + "***");
            }else {
                patientNameText.setText("未知");
            }
            // Any regType other than "01" gets the second label.
            if (this.rate.getRegType().equals("01")){
                tagText.setText("视频诊室");
            }else {
                tagText.setText("留言咨询");
            }
            // Recommend "0" selects the icongood drawable; every other value selects the iconbad
            // one.
            if (this.rate.getRecommend().equals("0")){
                evaluateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icongood_little_evaluate));
            }else {
                evaluateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.iconbad_little_evaluate));
            }
        }
    }
}
