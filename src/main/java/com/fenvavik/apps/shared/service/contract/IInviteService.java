package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.InvitationCode;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Invitations. Paths are relative to the base URL.
 */
public interface IInviteService {

    /**
     * 我的二维码
     */
    @GET("invite/getInvitationCode")
    Observable<RequestResult<InvitationCode>> getInvitationCode();

    /**
     * 邀请海报: the member with posters, avatar, nickname and invitationCode
     */
    @GET("invite/getInvitationPosters")
    Observable<RequestResult<User>> getInvitationPosters();
}
