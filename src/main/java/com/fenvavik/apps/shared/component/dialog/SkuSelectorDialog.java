/*
 * Shows a bottom dialog where the user picks a product's SKU and quantity, then buys, adds to
 * cart, starts or joins a group, or picks up cloud stock. onCreate binds the views and builds one
 * list row per product property, whose tags record choices in mSelected. It then preselects the
 * current SKU's values and fills price, stock and quantity from skuInfo. Once every property has a
 * value, selectTags asks the server for the matching SKU; setSkuInfo redraws from it and, in
 * pickup mode, initCloudStick reloads the cloud stock. setBottomViews picks the bottom control
 * from mYunCangType, mStockType, mAction and the SKU's state, so setYunCangType and setStockType
 * must be called before the first show, when onCreate runs.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.groupBuy.GroupDetailActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CloudGroup;
import com.fenvavik.apps.shared.bean.CloudStock;
import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.Property;
import com.fenvavik.apps.shared.bean.PropertyValue;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.SkuPvIds;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.NumberField;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.contracts.OnValueChangeLister;
import com.fenvavik.apps.shared.decoration.ListDividerDecoration;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.CartManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.util.CommonUtil;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.UiUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SkuSelectorDialog extends Dialog {

    /**
     * Created in onCreate after initViews; every server request in this dialog goes through it.
     */
    private IProductService mProductService;
    protected Product product;
    private SkuInfo skuInfo;

    /**
     * Chosen value per property; only when its size equals the property count does selectTags
     * build the label and load a SKU.
     */
    private Map<Property, PropertyValue> mSelected = new HashMap<>();

    /**
     * -1 means no preset action, which shows add-to-cart and buy-now instead of the confirm
     * button; onConfirm handles 1, 2, 4, 8 and 16 and ignores any other value.
     */
    private int mAction = -1;
    /**
     * Quantity passed to every cart and buy call; it starts at 1 and follows the number field
     * through its change listener.
     */
    private int mAmount = 1;
    protected RecyclerView mRecyclerView;
    protected TextView mSelectedTv;
    protected TextView mPriceTv;
    protected SimpleDraweeView mThumbIv;
    protected TextView mStockTv;
    protected TextView mBuyNowBtn;
    protected TextView mAddToCartBtn;
    protected TextView mConfirmBtn;
    protected NumberField mNumberField;
    private OnSelectListener mSelectListener;
    ImageView mCloseBtn;
    /**
     * Compared with NewProductDetailActivity.YUN_CANG_PICK_UP to switch pickup mode on; buyNow may
     * overwrite it with YUN_CANG_BUY, and that value then stays for later redraws.
     */
    private int mYunCangType = -1;
    LinearLayout mLayoutBotttom;
    TextView mTvBottomGreyText;
    private String mGroupCode;
    TextView mTvNumTip;
    /**
     * Stays 0 until the cloud-stock request succeeds, so in pickup mode with a stock type other
     * than 1 the sold-out label shows until then.
     */
    private int mCloudStock;//云库存
    private int mStockType;
    private NewProductDetailActivity mActivity;//需要传递一些信息

    public SkuSelectorDialog(@NonNull Context context, Product product, SkuInfo skuInfo) {
        this(context);
        this.product = product;
        this.skuInfo = skuInfo;
    }

    /**
     * The only constructor that sets mActivity, which supplies bottom text and is the context
     * given to the SKU and cloud-stock request listeners.
     */
    public SkuSelectorDialog(@NonNull Context context, Product product, SkuInfo skuInfo, int action, NewProductDetailActivity activity) {
        this(context);
        this.product = product;
        this.skuInfo = skuInfo;
        this.mAction = action;
        this.mActivity = activity;
    }

    public SkuSelectorDialog(@NonNull Context context, Product product, SkuInfo skuInfo, int action) {
        this(context, product, skuInfo);
        this.mAction = action;
    }

    /**
     * Applies the light dialog theme; every public constructor chains here before storing its
     * arguments.
     */
    private SkuSelectorDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_sku_selector);
        // Views must be bound before initViews, because setSkuInfo and initSelected write to the
        // bound fields.
        ButterKnife.bind(this);

        CommonUtil.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
        // Nothing in initViews sends a request, so creating the service here is early enough for
        // initCloudStick below.
        mProductService = ServiceManager.getInstance().createService(IProductService.class);

        setBottomViews();
        initCloudStick();
    }

    /**
     * 获取云库存
     */
    private void initCloudStick() {
        // Only pickup mode loads cloud stock; other modes keep the SKU stock text written by
        // setSkuInfo.
        if (mYunCangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
            APIManager.startRequest(
                    mProductService.getMemberCloudSkuStock(skuInfo.skuId, mStockType),
                    new BaseRequestListener<CloudStock>(mActivity) {

                        @Override
                        public void onSuccess(CloudStock cloudStock) {
                            mCloudStock = cloudStock.totalStock;
                            mStockTv.setText(String.format("云库存 %s 件", mCloudStock));
                            mTvNumTip.setText("提货数量");
                            // Example: with mAmount 1 and totalStock 5, the field allows 1 to 5
                            // items, replacing the SKU-stock bound set by setSkuInfo.
                            mNumberField.setValues(mAmount, 1, cloudStock.totalStock);//总的库存
                            // Redraws the bottom so the sold-out label gives way to the confirm
                            // button once the loaded stock is above 0.
                            setBottomViews();
                        }
                    });
        }
    }

    private void setBottomViews() {
        // Each call starts with all four controls hidden, so each branch below only shows what it
        // needs.
        mTvBottomGreyText.setVisibility(View.GONE);
        mConfirmBtn.setVisibility(View.GONE);
        mAddToCartBtn.setVisibility(View.GONE);
        mBuyNowBtn.setVisibility(View.GONE);
        if (mYunCangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {//云仓商品
            // Stock type 1 shows a grey confirm label instead of the clickable button, whatever
            // the cloud stock.
            if (mStockType == 1) {
                mTvBottomGreyText.setVisibility(View.VISIBLE);
                mTvBottomGreyText.setText("确定");
            } else {
                if (mCloudStock == 0) {
                    mTvBottomGreyText.setVisibility(View.VISIBLE);
                    mTvBottomGreyText.setText("已告罄");
                } else {
                    mBuyNowBtn.setText("确定");
                    mBuyNowBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Outside pickup mode, the activity's grey text wins, then this dialog's own off-shelf
            // or sold-out text; buttons appear only when neither gives text.
            if (mActivity != null && !StringUtils.isEmpty(mActivity.getBottomGreyText())) {
                mTvBottomGreyText.setVisibility(View.VISIBLE);
                mTvBottomGreyText.setText(mActivity.getBottomGreyText()); //隐藏购买
            } else if (!StringUtils.isEmpty(getBottomGreyText())) {
                mTvBottomGreyText.setVisibility(View.VISIBLE);
                mTvBottomGreyText.setText(getBottomGreyText()); //隐藏购买
            } else if (mAction != -1) {
                mConfirmBtn.setVisibility(View.VISIBLE); //点了选类型，直接确定
            } else {
                mAddToCartBtn.setVisibility(View.VISIBLE);
                mBuyNowBtn.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Stores the SKU and redraws thumbnail, stock text, price, quantity bounds and bottom controls
     * from it; runs at creation and after each server SKU lookup.
     */
    private void setSkuInfo(SkuInfo skuInfo) {
        this.skuInfo = skuInfo;
        FrescoUtil.setImage(mThumbIv, this.skuInfo.thumb);
        // In pickup mode the stock label shows cloud stock instead, written by initCloudStick.
        if (mYunCangType != NewProductDetailActivity.YUN_CANG_PICK_UP) {
            mStockTv.setText(String.format("库存 %s 件", this.skuInfo.stock));
        }

        // extType 2 with action 4 or 8 uses the product's group price for this SKU; productType 19
        // with group info and action 16 uses the first listed group price; anything else uses the
        // retail price.
        if (product.extType == 2 && (mAction == 4 || mAction == 8) ) //拼团
        {
            Product.GroupExtEntity.GroupSkuListEntity groupEntity = product.getGroupEntity(this.skuInfo.skuId);
            mPriceTv.setText(MoneyUtil.centToYuan¥StrNoZero(groupEntity.groupPrice));
        } else {
            if(skuInfo.productType == 19 && this.skuInfo.cGroupSkuInfo != null && mAction == 16){//展示拼团价格
                mPriceTv.setText(MoneyUtil.centToYuan¥StrNoZero(this.skuInfo.cGroupSkuInfo.skuPrices.get(0).price));
            }else{
                mPriceTv.setText(MoneyUtil.centToYuan¥StrNoZero(this.skuInfo.retailPrice));
            }
        }

        // productType 11 to 14 caps the quantity at 1; for example, a type-12 SKU with stock 30
        // still allows only 1.
        int stock = this.skuInfo.stock; //这类商品只能选一件
        if (this.skuInfo.productType > 10 && this.skuInfo.productType < 15){
            stock = 1;
        }

        // Keeps the current amount and bounds it between 1 and the stock.
        mNumberField.setValues(mAmount, 1, stock);
        setBottomViews();

    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        TagFlowAdapter adapter = new TagFlowAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext()));

        // Shows the SKU before the tags are preselected; both need product and skuInfo from the
        // constructor.
        setSkuInfo(skuInfo);
        initSelected();

        // Only mAmount is updated here; the stock bounds come from the setValues calls.
        mNumberField.setOnChangeListener(new OnValueChangeLister() {
            @Override
            public void changed(int value) {
                mAmount = value;
            }
        });
    }

    /**
     * Preselects the tags of the current SKU. A value is marked when its id is one of that SKU's
     * comma-joined pvIds; if no SKU matches, nothing is marked.
     */
    private void initSelected() {
        String pvIds = "";

        // Finds the comma-joined value ids of the SKU being shown; pvIds stays empty if no entry
        // matches.
        for (SkuPvIds item : product.skus) {
            if (item.skuId.equals(this.skuInfo.skuId)) {
                pvIds = item.pvIds;
                break;
            }
        }
        if (pvIds.isEmpty()) return;
        for (Property property : product.properties) {
            for (PropertyValue value : property.values) {
                // Example: with pvIds "3,7", values with ids "3" and "7" are marked and all others
                // are cleared; splitting keeps "3" from matching inside "13".
                value.isSelected = Arrays.asList(pvIds.split(",")).contains(value.id);
                if (value.isSelected) {
                    mSelected.put(property, value);
                    // false updates only the selection label, since the SKU is already known and
                    // needs no server lookup.
                    selectTags(false);
                }
            }
        }
    }

    protected void buyNow() {
        // Action 16 or productType 20 forces the buy type and passes the extra true flag to
        // CartManager.buyNow, skipping the pickup branch.
        if (mAction == 16 || skuInfo.productType == 20)
            mYunCangType = NewProductDetailActivity.YUN_CANG_BUY;
        if (mAction == 16 || skuInfo.productType == 20) {//拼团
            CartManager.buyNow(getContext(), skuInfo, mAmount, mYunCangType, true);
            return;
        }
        // Pickup passes the loaded cloud stock, the amount and the SKU id instead of the SkuInfo.
        if (mYunCangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {//提货
            CartManager.buyNowCloudPick(getContext(), mCloudStock, mAmount, skuInfo.skuId);
        } else {//购买
            CartManager.buyNow(getContext(), skuInfo, mAmount, mYunCangType);
        }
    }

    protected void addToCart() {
        CartManager.addToCart(getContext(), skuInfo, mAmount, true);
    }

    protected void onConfirm() {
        // Reached from the confirm button, which setBottomViews shows only when mAction is not -1
        // and no grey text applies.
        switch (mAction) {
            case 1:
                addToCart();
                break;
            case 2:
                buyNow();
                break;
            case 4:
                CartManager.groupBuy(getContext(), skuInfo, mAmount);
                break;
            case 8:
                CartManager.joinGroup(getContext(), skuInfo, mAmount, mGroupCode);
                break;
            case 16://拼团
                yuncangGroup();
                break;
        }
    }

    private void yuncangGroup() {
        // Stops when checkUserLogin returns false.
        if (!UiUtils.checkUserLogin(getContext())) return;

        User loginUser = SessionUtil.getInstance().getLoginUser();
        // Member type 0 buys directly instead of opening a group.
        if (loginUser.memberType == 0) {
            buyNow(); //普通会员直接购买
            return;
        }


        User currentUser = SessionUtil.getInstance().getLoginUser();

        // Asks for confirmation first; the group request below is sent only from the
        // confirmation's confirm listener.
        WJDialog wjDialog = new WJDialog(getContext());
        wjDialog.show();

        wjDialog.setTitle("确认开团");
        wjDialog.setContentText(String.format(
                "你是%s级别，可直接创建拼团，" +
                        " 创建拼团后，可到我的拼团查看团 购详情。", currentUser.memberTypeStr));
        wjDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> paramsMap = new HashMap<>();
                // Reads the activity id from the product's group info and sends it with the
                // current SKU id.
                paramsMap.put("activityId", product.cGroupSkuInfo.activity.activityId);
                paramsMap.put("skuId", skuInfo.skuId);
                APIManager.startRequest(
                        mProductService.addCloudGroup(APIManager.buildJsonBody(paramsMap)),
                        new BaseRequestListener<CloudGroup>(getContext()) {

                            @Override
                            public void onSuccess(CloudGroup cloudGroup) {
                                // On success, closes the confirmation and opens the group detail
                                // screen with the returned group code. It then posts
                                // createOrderSuccess and closes this dialog.
                                wjDialog.dismiss();

                                Intent intent = new Intent(getContext(), GroupDetailActivity.class);
                                intent.putExtra("cGroupCode", cloudGroup.cGroupCode);
                                getContext().startActivity(intent);

                                EventBus.getDefault().post(new EventMessage(Event.createOrderSuccess));
                                dismiss();
                            }
                        });
            }
        });
    }


    protected void onClose() {
        dismiss();
    }

    /**
     * Updates the selection label from mSelected and, when every property has a value and
     * loadSkuInfo is true, asks the server for the SKU those values form.
     */
    private void selectTags(boolean loadSkuInfo) {

        if (mSelected.keySet().size() == product.properties.size()) {
            ArrayList<String> selectedValues = new ArrayList<>();
            ArrayList<String> selectedTexts = new ArrayList<>();

            // Values come out in HashMap order, so the label and the id list need not follow
            // property order; two values read as 已选：“Red”, “L”.
            for (PropertyValue value : mSelected.values()) {
                selectedValues.add(value.id);
                selectedTexts.add("“" + value.value + "”");
            }
            mSelectedTv.setText("已选：" + Joiner.on(", ").join(selectedTexts));
            if (loadSkuInfo) {
                loadSkuInfoByPropertyValueIds(selectedValues);
            }


        } else {
            // Shown while at least one property lacks a value; no request is sent then.
            mSelectedTv.setText("请选择规格");
        }
    }

    private void loadSkuInfoByPropertyValueIds(ArrayList<String> selectedValues) {

        // Ids are joined with commas, so ["3","7"] is sent as "3,7".
        APIManager.startRequest(
                mProductService.getSkuByPropertyValueIds(product.productId, Joiner.on(",").join(selectedValues)),
                new BaseRequestListener<SkuInfo>(mActivity) {
                    @Override
                    public void onSuccess(SkuInfo skuInfo) {
                        // The listener receives the new SKU before the dialog redraws from it.
                        if (mSelectListener != null) {
                            mSelectListener.onSelectSku(skuInfo);
                        }
                        setSkuInfo(skuInfo); //设置新的数据值
                        // Reloads cloud stock for the new SKU; this does nothing outside pickup
                        // mode.
                        initCloudStick();
                    }
                });
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    public void setYunCangType(int mYunCangType) {
        this.mYunCangType = mYunCangType;
    }

    public void setStockType(int mStockType) {
        this.mStockType = mStockType;
    }

    public void setGroupCode(String groupCode) {
        mGroupCode = groupCode;
    }


    public interface OnSelectListener {
        void onSelectSku(SkuInfo skuInfo);
    }

    /**
     * Row for one property, holding a title and a flexbox of its value tags.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleTv;
        protected FlexboxLayout tagContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lists product.properties one per row and turns tag taps into selections.
     */
    private class TagFlowAdapter extends RecyclerView.Adapter<ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_product_sku_tag_group_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Property property = product.properties.get(position);
            holder.titleTv.setText(String.format("请选择%s", property.name));
            // Holders are reused, so old tags are removed before this property's tags are added.
            holder.tagContainer.removeAllViews();
            for (PropertyValue value : property.values) {
                View tagView = getLayoutInflater().inflate(R.layout.sku_tag_item_layout,  null);
                TextView tagTv = (TextView) tagView.findViewById(R.id.tagTv);
                tagTv.setText(value.value);
                tagTv.setSelected(value.isSelected);

                holder.tagContainer.addView(tagView);
                tagTv.setOnClickListener( new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Marks only the tapped value within this property, matching by id, and
                        // leaves the other properties' choices alone.
                        for (PropertyValue propertyValue : property.values) {
                            propertyValue.isSelected = propertyValue.id.equals(value.id);
                        }
                        mSelected.put(property, value);
                        // Rebinds every row so each tag's selected state matches the flags just
                        // set.
                        notifyDataSetChanged();
                        selectTags(true);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // The list is empty when product or its properties are null.
            if (product == null) return 0;
            return product.properties != null ? product.properties.size() : 0;
        }
    }

    /**
     * Returns the off-shelf text when status is 0, otherwise the sold-out text when stock is 0 or
     * less; it returns null when both checks pass or skuInfo or product is null.
     */
    public String getBottomGreyText() {
        String bottomText = null;
        if (skuInfo != null && product != null) {
            if (skuInfo.status == 0) {
                bottomText = "已下架";
            } else if (skuInfo.stock <= 0) {
                bottomText = "已告罄";
            }
        }
        return bottomText;
    }
}
