package com.fenvavik.apps.shared.bean.body;

/** Body that stores the ID card number on an address. */
public class SaveIdentityCardBody {
    public String addressId;
    public String identityCard;

    public SaveIdentityCardBody(String addressId, String identityCard) {
        this.addressId = addressId;
        this.identityCard = identityCard;
    }
}
