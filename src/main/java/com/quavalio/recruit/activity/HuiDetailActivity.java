/*
 * Specialises the job-detail screen by overriding hooks of DetailActivity. The title bar's search
 * button is reused as a favourite button, and its icon follows model.collection. Tapping the
 * company block opens a dialog of company registration details. The contact button opens a dialog
 * that shows either a downloaded QR image or the contact as text. bindDetail runs the parent first
 * and only then refreshes the favourite button, so model must already be filled when it runs.
 * pushEvent is overridden with an empty body.
 */
package com.quavalio.recruit.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ItemCompanyBinding;
import com.quavalio.recruit.databinding.ItemCompanyDetailBinding;
import com.quavalio.recruit.databinding.ItemContactBinding;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.ImageObserver;
import com.quavalio.recruit.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HuiDetailActivity extends DetailActivity {
    /**
     * 初始化数据
     */
    @Override
    protected void initView() {
        super.initView();
        // On this screen the search button acts as the collect button; changeCollectButton sets
        // its icon and visibility once the detail has been bound.
        binding.layoutTitle.btSearch.setOnClickListener(v->collectClick());
    }

    /**
     * 显示数据
     */
    @Override
    protected void bindDetail() {
        super.bindDetail();
        // Runs after super.bindDetail so that model.collection holds the loaded detail's value
        // before the icon is chosen.
        changeCollectButton();
    }
    @Override
    protected void changeCollectButton() {
        // 0 hides the button, 1 shows icon_collect and 2 shows icon_collect_s. Any other value
        // leaves the button exactly as it was.
        switch (model.collection){
            case 0:
                binding.layoutTitle.btSearch.setVisibility(View.GONE);
                break;
            case 1:
                binding.layoutTitle.btSearch.setVisibility(View.VISIBLE);
                binding.layoutTitle.btSearch.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_collect));
                break;
            case 2:
                binding.layoutTitle.btSearch.setVisibility(View.VISIBLE);
                binding.layoutTitle.btSearch.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_collect_s));
                break;

        }}

    /**
     * 设置跳转
     */
    @Override
    protected void bindClick() {
        binding.layoutContact.btContact.setOnClickListener(v->contactClick());
        binding.layoutJobCompany.layoutCompany.setOnClickListener(v->showCompanyDetail());
    }

    /**
     * 显示公司信息
     */
    @Override
    protected void bindCompanyDetail() {
        binding.layoutJobCompany.imgCompanyLogo.setImageUrl(model.logo,0f);
        binding.layoutJobCompany.textCompanyName.setText(model.companyName);
        // Appends the literal ".0" to the string form of score.
        binding.layoutJobCompany.textRate.setText(model.score+".0");
        ImageView[] stars=new ImageView[]{
                binding.layoutJobCompany.imgRate1,
                binding.layoutJobCompany.imgRate2,
                binding.layoutJobCompany.imgRate3,
                binding.layoutJobCompany.imgRate4,
                binding.layoutJobCompany.imgRate5};
        // Only scores from 1 to 5 change the stars. Each star above the score switches to
        // ic_star_no. For example, score 3 gives i > 2, so i takes the values 4 and 3, and stars
        // four and five turn empty. Scores outside the range leave all five stars as the layout
        // draws them.
        if (model.score<=5&&model.score>=1){
            for (int i=4;i>(model.score-1);i--){
                stars[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_no));
            }
        }

    }

    /**
     * 点击收藏
     */
    private void collectClick() {
        // With no stored token, the login prompt (argument 2) is shown and nothing is collected.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            showLoginAlert(2);
        } else {
            startCollect();

        }
    }

    /**
     * 点击微信联系
     */
    @Override
    protected void startContact() {
        // 240dp converted to pixels, used as both the width and the height of the downloaded QR
        // image.
        int dp240=Utils.dip2px(this,240f);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        ItemContactBinding mBinding=ItemContactBinding.inflate(this.getLayoutInflater());
        dialog.setView(mBinding.getRoot());
        mBinding.layoutBase.setOnClickListener(v->dialog.dismiss());
        mBinding.btCloseDialog.setOnClickListener(v->dialog.dismiss());
        String poster=model.poster;
        // Adds the post type in parentheses, so a poster "A" with type "B" is shown as "发布者:A(B)".
        if (!TextUtils.isEmpty(model.postType)){
            poster=poster+"("+model.postType+")";
        }
        mBinding.textPoster.setText("发布者:"+poster);
        // For these three contact types, contactDetail is treated as an image URL and loaded into
        // the image view. Any other type is shown as "type: detail" text with the image hidden.
        if (model.contactType.equals("微信二维码")||
                model.contactType.equals("企业微信")||
                model.contactType.equals("微信公众号")){
            mBinding.textContactDetail.setText(model.contactType);
            mBinding.imageView.setVisibility(View.VISIBLE);
            // The download is queued on the view's message queue. It runs on the io scheduler, and
            // the bitmap is set back on the main thread through ImageObserver.
            mBinding.imageView.post(()->
                    HttpClient.shareInstance().imageDownloadObservable(this,model.contactDetail,dp240,dp240,0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ImageObserver(mBinding.imageView::setImageBitmap)));
        }else {
            mBinding.textContactDetail.setText(String.format("%s: %s", model.contactType, model.contactDetail));
            mBinding.imageView.setVisibility(View.GONE);
        }
        mBinding.btSave.setOnClickListener(v->{
            // Image visibility marks the QR case, so the image is saved and the toast is shown
            // only for the three image types.
            if (mBinding.imageView.getVisibility()==View.VISIBLE){
                saveImage(model.contactDetail);
                showToast("图片已经保存至相册，正在跳转到微信");
            }
            // Chooses the app package to jump to: one package for QR codes and official accounts,
            // another for enterprise WeChat. Every other type falls back to the parent's contact
            // action.
            switch (model.contactType){
                case "微信二维码":
                case "微信公众号":
                    startJumpWeiXinQRCode("com.tencent.mm");
                    break;
                case "企业微信":
                    startJumpWeiXinQRCode("com.tencent.wework");
                    break;
                default:
                    super.startContact();
                    break;
            }
            // The dialog closes after each save tap, whichever branch ran.
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * 显示公司详细信息
     */
    @Override
    protected void showCompanyDetail() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        ItemCompanyBinding mBinding=ItemCompanyBinding.inflate(this.getLayoutInflater());
        dialog.setView(mBinding.getRoot());

        // Label/value pairs for the dialog rows. A pair whose value is empty is skipped below, so
        // only known fields get a row.
        String[][] details = {
                {getString(R.string.company_type), model.enterpriseType},
                {getString(R.string.company_status), model.managementState},
                {getString(R.string.company_finance), model.registeredCapital},
                {getString(R.string.company_time), model.getEstablishmentTime()},
                {getString(R.string.company_address), model.registerAddress},
                {getString(R.string.company_authority), model.registrationAuthority},
                {getString(R.string.company_code), model.unifiedSocialCreditCode},
                {getString(R.string.company_range), model.natureBusiness}};

        //用for循环读details里面的数据，设置界面
        for (String[] pair : details) {
            if (!TextUtils.isEmpty(pair[1])){
                // A fresh row view is inflated for each non-empty value and appended to
                // layoutDetail in the array's order.
                ItemCompanyDetailBinding bindingDetail=ItemCompanyDetailBinding.inflate(this.getLayoutInflater());
                bindingDetail.textTitle.setText(pair[0]);
                bindingDetail.textDetail.setText(pair[1]);
                mBinding.layoutDetail.addView(bindingDetail.getRoot());
            }
        }
        mBinding.layoutBase.setOnClickListener(v -> dialog.dismiss());
        // The free-text company description goes into textContent below the detail rows.
        Utils.setContentText(this, mBinding.textContent, model.companyDetail);
        dialog.show();
    }

    @Override
    protected void pushEvent(){}

}
