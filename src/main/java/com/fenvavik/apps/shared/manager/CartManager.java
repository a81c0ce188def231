/*
 * Cart helpers: entry points that check login and stock, then either call the cart service or open
 * PayActivity with a SKU and count, plus static calculators over a list of CartStore objects for
 * totals, selected items, coins and a member-discount summary returned as OrderRadio. Purchase
 * entry points first fetch the whole cart asynchronously through getQuantity and run their stock
 * check in its callback, so units already in the cart count against stock. Cart count changes are
 * broadcast on the default EventBus as cartAmountUpdate messages. The calculators keep no state,
 * but getOrderRadio with score calculation writes scorePrice back onto the passed items.
 */
package com.fenvavik.apps.shared.manager;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.fenvavik.apps.module.pay.PayActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseCallback;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CartAmount;
import com.fenvavik.apps.shared.bean.CartItem;
import com.fenvavik.apps.shared.bean.CartStore;
import com.fenvavik.apps.shared.bean.MemberRatio;
import com.fenvavik.apps.shared.bean.SkuAmount;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.service.contract.ICartService;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.UiUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartManager {
    public static void addToCart(final Context context, final SkuInfo skuInfo, final int addCount, boolean needVerifySkuStatus) {
        // If the login check fails, the method returns without a toast or request.
        if (!UiUtils.checkUserLogin(context)) {
            return;
        }
        // The shelf-status check runs only when the caller asks for it; a status of 0 stops the
        // add before any network call.
        if (needVerifySkuStatus && skuInfo.status == 0) {
            ToastUtil.error(context, "商品已下架");
            return;
        }

        // The cart fetch is asynchronous, so the stock check and the add request only run inside
        // this callback, after the cart list arrives.
        getQuantity(context, skuInfo, new BaseCallback<Integer>() {
            @Override
            public void callback(Integer storedQuantity) {
                // Stock must cover both the new units and those already in the cart. For example,
                // stock 4, 3 already stored and adding 2 gives 5 > 4, so an error toast is shown
                // and nothing is sent.
                if (skuInfo.stock < addCount + storedQuantity) {
                    ToastUtil.error(context, "库存不足");
                    return;
                }

                // add to cart
                ICartService service = ServiceManager.getInstance().createService(ICartService.class);
                // On success, the server's new cart total is posted so cart badges can update
                // without a separate total request.
                APIManager.startRequest(service.addToCart(skuInfo.skuId, addCount), new BaseRequestListener<CartAmount>(context) {
                    @Override
                    public void onSuccess(CartAmount cartAmount) {
                        ToastUtil.success(context, "添加购物车成功");

                        // update cart amount
                        EventBus.getDefault().post(new EventMessage(Event.cartAmountUpdate, cartAmount.amount));
                    }
                });
            }
        });
    }

    private static void getQuantity(Context context, SkuInfo skuInfo, final BaseCallback<Integer> callback) {
        // load stored cart amount
        ICartService service = ServiceManager.getInstance().createService(ICartService.class);
        // Loads every store in the cart, then scans it for the SKU being bought.
        APIManager.startRequest(service.getAllList(), new BaseRequestListener<List<CartStore>>(context) {
            @Override
            public void onSuccess(List<CartStore> cartStoreList) {
                // Stays 0 when the SKU is not in the cart, so callers then compare stock with the
                // requested count alone.
                int storedQuantity = 0;
                for (CartStore store : cartStoreList) {
                    boolean found = false;
                    for (CartItem item : store.products) {
                        if (item.skuId.equals(skuInfo.skuId)) {
                            found = true;
                            // Counts no more than the item's own stock. For example, amount 5 with
                            // stock 3 yields 3.
                            storedQuantity = Math.min(item.amount, item.stock);
                            break;
                        }
                    }
                    // The found flag breaks the outer loop too, so only the first matching item
                    // across all stores is used.
                    if (found) {
                        break;
                    }
                }

                callback.callback(storedQuantity);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the base listener's handling runs; the callback is not invoked,
                // so the caller's purchase or add flow stops silently here.
                super.onError(e);
            }
        });
    }

    /**
     * Same flow as the four-argument buyNow, plus an isYunGroup extra for PayActivity.
     */
    public static void buyNow(final Context context, final SkuInfo skuInfo, final int buyCount, final int type,final boolean isYunGroup) {
        if (!UiUtils.checkUserLogin(context)) {
            return;
        }

        getQuantity(context, skuInfo, new BaseCallback<Integer>() {
            @Override
            public void callback(Integer storedQuantity) {
                if (skuInfo.stock < buyCount + storedQuantity) {
                    ToastUtil.error(context, "库存不足");
                    return;
                }

                // PayActivity reads "from" to pick the order kind and gets the SKU and count as a
                // SkuAmount extra.
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("from", "buy");
                intent.putExtra("skuAmount", new SkuAmount(skuInfo.skuId, buyCount));
                intent.putExtra("yuncangType", type);
                intent.putExtra("isYunGroup",isYunGroup);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Checks login, then checks stock against the count already in the cart, then opens
     * PayActivity with the given yuncangType.
     */
    public static void buyNow(final Context context, final SkuInfo skuInfo, final int buyCount, final int type) {
        if (!UiUtils.checkUserLogin(context)) {
            return;
        }

        getQuantity(context, skuInfo, new BaseCallback<Integer>() {
            @Override
            public void callback(Integer storedQuantity) {
                if (skuInfo.stock < buyCount + storedQuantity) {
                    ToastUtil.error(context, "库存不足");
                    return;
                }

                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("from", "buy");
                intent.putExtra("skuAmount", new SkuAmount(skuInfo.skuId, buyCount));
                intent.putExtra("yuncangType", type);
                context.startActivity(intent);
            }
        });
    }


    /**
     * The caller supplies stock directly, so no cart lookup happens here and units already in the
     * cart are not counted.
     */
    public static void buyNowCloudPick(final Context context, int stock, final int buyCount, String id) {
        if (!UiUtils.checkUserLogin(context)) {
            return;
        }

        if (stock < buyCount ) {
            ToastUtil.error(context, "库存不足");
            return;
        }

        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("from", "buy");
        intent.putExtra("skuAmount", new SkuAmount(id, buyCount));
        // The order type is fixed to the pick-up constant from NewProductDetailActivity, not taken
        // from a parameter.
        intent.putExtra("yuncangType", NewProductDetailActivity.YUN_CANG_PICK_UP);
        context.startActivity(intent);
    }

    public static void getAmount() {
        ICartService service = ServiceManager.getInstance().createService(ICartService.class);

        // A plain Observer is used instead of BaseRequestListener, so errors produce no toast or
        // event; onError is empty.
        APIManager.startRequest(service.getTotal(), new Observer<RequestResult<CartAmount>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestResult<CartAmount> requestResult) {
                int amount = 0;
                // A result that is not a success still posts an event, with amount 0.
                if (requestResult.isSuccess()) {
                    // 更新数量
                    amount = requestResult.data.amount;
                }
                EventBus.getDefault().post(new EventMessage(Event.cartAmountUpdate, amount));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns 0 for a null list and skips stores whose products are null.
     */
    public static long getTotalMoney(List<CartStore> data) {
        if (data == null) {
            return 0;
        }
        long totalRetailPrice = 0;
        for (CartStore item : data) {
            if (item.products == null) {
                continue;
            }

            for (CartItem cartItem : item.products) {
                if (!cartItem.isSelected) {
                    continue;
                }
                // Each selected item adds its price, converted by ConvertUtil.cent2CurrentCent,
                // times its quantity.
                totalRetailPrice += ConvertUtil.cent2CurrentCent(cartItem) * cartItem.amount;
            }
        }
        return totalRetailPrice;
    }

    /**
     * Counts only selected items and never takes the score branch.
     */
    public static long getOrderRadioMoney(List<CartStore> data, List<MemberRatio> memberRatios) {
        return getOrderRadioMoney(data, memberRatios,false,false);
    }


    // 获取折扣价只需要算出折扣的那种商品打折价，再根据减出
    public static long getOrderRadioMoney(List<CartStore> data, List<MemberRatio> memberRatios, boolean isAll, boolean isScore) {
        // The discount counts only items in the half-price activity. isAll includes unselected
        // items, and isScore returns 0 before any loop.
        long radioMoney = 0;
        if (isScore) {
            return 0;
        }
        for (CartStore store : data) {
            for (CartItem item : store.products) {
                if (!isAll && !item.isSelected) {
                    continue;
                }
                //这里判断商品是否在半价活动中
                if (item.isHalfActivity()) {
                    // Both halvings use integer division. For example, retailPrice 999 and amount
                    // 3 give 499 * 1 = 499, and amount 1 adds nothing.
                    radioMoney += (item.retailPrice / 2) * (item.amount / 2);
                }
            }
        }
        return radioMoney;
    }


    /**
     * 从折扣价中获取升级vip的最低价格
     */
    private static long getUpdateVipMoney(List<MemberRatio> memberRatios) {
        if (memberRatios != null) {
            for (MemberRatio memberRatio : memberRatios) {
                if (memberRatio.memberType == 1) {
                    return memberRatio.joinPrice;
                }
            }
        }
        return 100000000;
    }


    /**
     * Covers all items, selected or not: the base total minus the half-price discount, minus the
     * price of items whose buyScore is not 1.
     */
    public static long getScoreTotalMoney(List<CartStore> data, ArrayList<MemberRatio> memberRatios) {
        long availePrice = 0;
        long orderRadioTotalMoney = getOrderRadioMoney(data, memberRatios, true,false);
        availePrice = getTotalBasePrice(data) - orderRadioTotalMoney;
        // The non-score items are priced with getTypePrice(1) when any half-price discount exists,
        // otherwise with getTypePrice(0).
        availePrice -= getNoScorePrice(data, orderRadioTotalMoney > 0);
        return availePrice;
    }

    private static long getNoScorePrice(List<CartStore> cartItems, boolean isScore) {
        long scorePrice = 0;
        for (CartStore store : cartItems) {
            for (CartItem cartItem : store.products) {
                // Items with buyScore 1 are kept in the score-eligible amount and so are not
                // subtracted.
                if (cartItem.buyScore == 1) {
                    continue;
                }
                scorePrice += cartItem.getTypePrice(isScore ? 1 : 0) * cartItem.amount;
            }
        }
        return scorePrice;
    }


    /**
     * The cast makes the call resolve to the public ArrayList overload. Each store's products must
     * be an ArrayList at runtime, or a ClassCastException is thrown.
     */
    private static long getTotalBasePrice(List<CartStore> cartItems) {
        long basePrice = 0;
        for (CartStore item : cartItems) {
            basePrice += getTotalBasePrice((ArrayList<CartItem>) item.products);
        }
        return basePrice;
    }

    /**
     * Uses only selected items, with no score calculation.
     */
    public static OrderRadio getOrderRadio(List<CartStore> cartItems, List<MemberRatio> memberRatios) {
        return getOrderRadio(cartItems, memberRatios, false);
    }

    public static OrderRadio getOrderRadio(List<CartStore> cartItems, List<MemberRatio> memberRatios, boolean getTotalRadio) {
        return getOrderRadio(cartItems,memberRatios,getTotalRadio,false,false);
    }


    public static OrderRadio getOrderRadio(List<CartStore> cartItems, List<MemberRatio> memberRatios, boolean getTotalRadio, boolean isCaleScore, boolean selfScore) {
        // A null or empty cart, no member ratios, or selfScore all give the neutral result: ratio
        // 1, no saving, final 0.
        if (cartItems == null || cartItems.size() == 0 || memberRatios == null || memberRatios.size() == 0 || selfScore) {
            return new OrderRadio(1, 0, 0);
        }
        ArrayList<CartItem> orderList = new ArrayList<>();
        // getTotalRadio takes every item in the cart; otherwise only selected items are used.
        if (getTotalRadio) {
            for (CartStore item : cartItems) {
                for (CartItem cartItem : item.products) {
                    orderList.add(cartItem);
                }
            }
        } else {
            orderList.addAll(getSelectedCartItems(cartItems));
        }

        if (orderList.size() == 0) {
            return new OrderRadio(1, 0, 0);
        } else {
            long totalRetailPrice = getTotalBasePrice(orderList);
            long currentVipTypePrice = getCurrentMemberPrice(orderList); // 正常会员进行的计算

            // Finds the highest tier whose join price the base total reaches, and that tier's
            // total price, or -1 when no tier qualifies.
            long orgTypePrice = getSuitableVipTypePrice(orderList, memberRatios);
            MemberRatio orgTypePriceEntity = getSuitableVipTypePriceEntity(orderList, memberRatios);
            long finalTotalPrice = currentVipTypePrice;

            // The tier price is used only when a tier exists and it is cheaper than the buyer's
            // current member price.
            if (orgTypePriceEntity != null && orgTypePrice >= 0 && orgTypePrice < currentVipTypePrice) {
                finalTotalPrice = orgTypePrice;
            }

            // For example, base 10000, current 9000 and tier 8000 give final 8000, ratio 0.8 and a
            // saving of 2000.
            OrderRadio orderRadio = new OrderRadio(finalTotalPrice * 1f / totalRetailPrice, totalRetailPrice - finalTotalPrice, finalTotalPrice);

            if (isCaleScore) {
                long price = 0l;
                for (CartItem item : orderList) {
                    // Only items with buyScore 0 add to the non-score amount, and only they get
                    // scorePrice written.
                    if (item.buyScore != 0) {
                        continue;
                    }
                    // This test uses <=, while the final-price test above uses <, so equal totals
                    // take the tier prices here.
                    if (orgTypePrice <= currentVipTypePrice && orgTypePriceEntity != null) {
                        // Writes scorePrice onto the shared cart item, so callers that later read
                        // item.scorePrice see the value from this call.
                        item.scorePrice = item.getTypePrice(orgTypePriceEntity.memberType) * item.amount;
                        price = price + item.scorePrice;
                    } else {
                        item.scorePrice = item.currentVipTypePrice * item.amount;
                        price = price + item.scorePrice;
                    }
                }
                orderRadio.setFinalNoScoreMoney(price);
            }

            // Logs the intermediate totals at error level on every call that reaches this point.
            LogUtils.e("折扣计算\n\n" +
                    " 基础总价" + totalRetailPrice + "\n" +
                    " 当前会员总价" + currentVipTypePrice + "\n" +
                    " 匹配价格" + orgTypePrice + "\n" +
                    " 最终价格" + finalTotalPrice+ "\n" +
                    " 不参与积分的价格" + orderRadio.finalNoScoreMoney);
            return orderRadio;
        }
    }

    /**
     * Half-price items earn coins on the rounded-up half of their quantity. For example, amount 3
     * counts 2 units and amount 4 counts 2.
     */
    public static long getCoin(boolean isAll, List<CartStore> cartItems) {
        long totalCoin = 0;
        for (CartStore store : cartItems) {
            for (CartItem item : store.products) {
                if (!isAll && !item.isSelected) {
                    continue;
                }
                if (item.isHalfActivity()) {
                    totalCoin += item.coin * ((item.amount + 1) / 2);
                } else {
                    totalCoin += item.coin * item.amount;
                }
            }
        }
        return totalCoin;
    }

    /**
     * Returns -1 as a sentinel when no tier qualifies, which the caller rejects with its >= 0
     * test.
     */
    private static long getSuitableVipTypePrice(ArrayList<CartItem> orderList, List<MemberRatio> memberRatios) {
        MemberRatio suitableVipTypePriceEntity = getSuitableVipTypePriceEntity(orderList, memberRatios);
        if (suitableVipTypePriceEntity == null) {
            return -1;
        }
        long typePrice = 0;
        for (CartItem cartItem : orderList) {
            // Every item is priced at the chosen tier's memberType, then multiplied by its
            // quantity.
            typePrice += cartItem.getTypePrice(suitableVipTypePriceEntity.memberType) * cartItem.amount;
        }
        return typePrice;
    }

    /**
     * Picks the highest memberType whose joinPrice is at most the base total; for equal types the
     * first one found is kept. For example, tiers joining at 0, 5000 and 20000 with a total of
     * 10000 pick the middle tier.
     */
    private static MemberRatio getSuitableVipTypePriceEntity(ArrayList<CartItem> orderList, List<MemberRatio> memberRatios) {
        long totalPrice = getTotalBasePrice(orderList);
        MemberRatio suitable = null;
        for (MemberRatio memberRatio : memberRatios) {
            if (memberRatio.joinPrice <= totalPrice) {
                if (suitable == null || suitable.memberType < memberRatio.memberType) {
                    suitable = memberRatio;
                }
            }
        }
        return suitable;
    }

    private static CartItem.VipTypePricesEntity getSuitableVipTypePrice(Map<String, CartItem.VipTypePricesEntity> typeMap, List<MemberRatio> memberRatios) {
        for (MemberRatio memberRatio : memberRatios) {
            CartItem.VipTypePricesEntity entity = typeMap.get(memberRatio.memberType + "");
            if (entity == null) {
                continue;
            }
            if (entity.price >= memberRatio.joinPrice) {
                return entity;
            }
        }
        return null;
    }

    private static Map<String, CartItem.VipTypePricesEntity> getVitTypePriceMap(ArrayList<CartItem> orderList, List<MemberRatio> memberRatios) {
        Map<String, CartItem.VipTypePricesEntity> vipTypePriceMaps = new HashMap<>();

        for (MemberRatio memberRatio : memberRatios) {
            for (CartItem cartItem : orderList) {
                CartItem.VipTypePricesEntity entity = vipTypePriceMaps.get("" + memberRatio.memberType);
                if (entity == null) {
                    entity = new CartItem.VipTypePricesEntity();
                    entity.price = cartItem.getTypePrice(memberRatio.memberType) * cartItem.amount;
                    entity.vipType = memberRatio.memberType;
                    vipTypePriceMaps.put("" + memberRatio.memberType, entity);
                } else {
                    entity.price += cartItem.getTypePrice(memberRatio.memberType) * cartItem.amount;
                }
            }
        }
        return vipTypePriceMaps;
    }

    /**
     * Sums each item's current member unit price times its quantity.
     */
    public static long getCurrentMemberPrice(ArrayList<CartItem> orderList) {
        long totalCurrentVipPrice = 0;
        for (CartItem item : orderList) {
            totalCurrentVipPrice += item.currentVipTypePrice * item.amount;
        }
        return totalCurrentVipPrice;
    }


    /**
     * Sums retail price times quantity, with no selection filter; callers filter beforehand.
     */
    public static long getTotalBasePrice(ArrayList<CartItem> orderList) {
        long totalRetailPrice = 0;
        for (CartItem item : orderList) {
            totalRetailPrice += item.retailPrice * item.amount;
        }
        return totalRetailPrice;
    }

    /**
     * includeUnSelected adds unselected items as well; the list and each store's products must be
     * non-null.
     */
    public static long getTotalRetailPrice(List<CartStore> data, boolean includeUnSelected) {
        long totalRetailPrice = 0;
        for (CartStore store : data) {
            for (CartItem item : store.products) {
                if (!includeUnSelected && !item.isSelected) {
                    continue;
                }
                totalRetailPrice += item.retailPrice * item.amount;
            }
        }
        return totalRetailPrice;
    }

    /**
     * A null list yields an empty list, but each store's products must be non-null.
     */
    public static ArrayList<CartItem> getSelectedCartItems(List<CartStore> cartStores) {
        ArrayList<CartItem> orderList = new ArrayList<>();
        if (cartStores == null) {
            return orderList;
        }
        for (CartStore store : cartStores) {
            for (CartItem cartItem : store.products) {
                if (cartItem.isSelected) {
                    orderList.add(cartItem);
                }
            }
        }
        return orderList;
    }

    /**
     * 获取当前选中的商品ID
     */
    public static ArrayList<String> getSelectedIds(List<CartStore> data) {
        // A null list gives an empty result, and stores with null products are skipped.
        ArrayList<String> skuIds = new ArrayList<>();
        if (data == null) {
            return skuIds;
        }
        for (CartStore item : data) {
            if (item.products == null) {
                continue;
            }
            for (CartItem cartItem : item.products) {
                if (cartItem.isSelected) {
                    skuIds.add(cartItem.skuId);
                }
            }
        }
        return skuIds;
    }

    /**
     * 获取选中的商品数量
     */
    public static int getSelectedQuantity(List<CartStore> data) {
        // Returns the sum of quantities, not the number of selected lines; data must be non-null.
        int number = 0;
        for (CartStore item : data) {
            if (item.products == null) {
                continue;
            }
            for (CartItem cartItem : item.products) {

                if (cartItem.isSelected) {
                    number += cartItem.amount;
                }
            }
        }
        return number;
    }

    public static void removeSelected(List<CartStore> data) {
        // Iterating over copies of the store list and each product list allows removing from
        // store.products without a ConcurrentModificationException.
        ArrayList<CartStore> tempStore = new ArrayList();
        tempStore.addAll(data);
        for (CartStore store : tempStore) {
            if (store.products == null) {
                continue;
            }
            for (CartItem cartItemVo : new ArrayList<>(store.products)) {
                if (cartItemVo.isSelected) {
                    // Items are removed in place from the caller's stores; a store left empty is
                    // kept in the list.
                    store.products.remove(cartItemVo);
                }
            }
        }
    }

    public static void groupBuy(final Context context, final SkuInfo skuInfo, final int count) {
        if (!UiUtils.checkUserLogin(context)) {
            return;
        }

        getQuantity(context, skuInfo, new BaseCallback<Integer>() {
            @Override
            public void callback(Integer storedQuantity) {
                if (skuInfo.stock < count + storedQuantity) {
                    ToastUtil.error(context, "库存不足");
                    return;
                }

                Intent intent = new Intent(context, PayActivity.class);
                // Marks the order as a new group purchase; unlike buyNow, no yuncangType extra is
                // set.
                intent.putExtra("from", "groupBuy");
                intent.putExtra("skuAmount", new SkuAmount(skuInfo.skuId, count));
                context.startActivity(intent);
            }
        });
    }

    public static void joinGroup(final Context context, final SkuInfo skuInfo, final int count, final String groupCode) {
        if (!UiUtils.checkUserLogin(context)) {
            return;
        }

        getQuantity(context, skuInfo, new BaseCallback<Integer>() {
            @Override
            public void callback(Integer storedQuantity) {
                if (skuInfo.stock < count + storedQuantity) {
                    ToastUtil.error(context, "库存不足");
                    return;
                }

                Intent intent = new Intent(context, PayActivity.class);
                // A group join also passes the groupCode of the group being joined.
                intent.putExtra("from", "joinGroup");
                intent.putExtra("skuAmount", new SkuAmount(skuInfo.skuId, count));
                intent.putExtra("groupCode", groupCode);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 数量相关
     */

    public static void updateCartItem(Context context, String skuId, int count) {
        // call service to update cart item quantity
        ICartService service = ServiceManager.getInstance().createService(ICartService.class);
        // On success, posts the server's new cart total as a cartAmountUpdate event.
        APIManager.startRequest(service.updateCartItem(skuId, count), new BaseRequestListener<CartAmount>(context) {
            @Override
            public void onSuccess(CartAmount cartAmount) {
                // post event
                EventBus.getDefault().post(new EventMessage(Event.cartAmountUpdate, cartAmount.amount));
            }
        });
    }

    /**
     * Result of getOrderRadio: radio is final price divided by base price, radioMoney the saving,
     * finalMoney the price to pay.
     */
    public static class OrderRadio {
        public float radio = 1f;
        public long radioMoney = 0l;
        public long finalMoney = 0l;
        /**
         * Set only when getOrderRadio runs its score calculation; otherwise it stays 0.
         */
        public long finalNoScoreMoney = 0l;

        /**
         * The no-argument form keeps the defaults: ratio 1 and all amounts 0.
         */
        public OrderRadio() {

        }

        public OrderRadio(float radio, long radioMoney, long finalMoney) {
            this.radio = radio;
            this.radioMoney = radioMoney;
            this.finalMoney = finalMoney;
        }

        public void setFinalNoScoreMoney(long finalNoScoreMoney) {
            this.finalNoScoreMoney = finalNoScoreMoney;
        }
    }
}
