/*
 * Lists the kinds of message, one constant each, that the app's EventBus messages carry. A new
 * kind of message needs a new constant here.
 */
package com.fenvavik.apps.shared.constant;

/**
 * The kinds of app-wide EventBus messages (see EventMessage).
 */
public enum Event {
    acceptPrizeSuccess,
    applyAuthorized,
    cancelOrder,
    cartAmountUpdate,
    changeCategory,
    changeWeightData,
    commitJoin,
    createOrderSuccess,
    finishFat,
    finishMain,
    finishOrder,
    getWeightData,
    goToLogin,
    loginSuccess,
    logout,
    onPause,
    orderRefresh,
    paySuccess,
    refundOrder,
    selectImage2Upload,
    selectMonth,
    selectProduct,
    sendSelectDialog,
    showAuthor,
    transferSuccess,
    updateAvatar,
    updateNickname,
    viewCart,
    viewCategory,
    viewCourse,
    viewHome,
    viewNearStore,
    viewUserCenter
}
