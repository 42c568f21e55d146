/*
 * View model for the profile screen: it injects its UserRepository from the Dagger component,
 * builds the user-info stream once, and forwards nickname, avatar and email updates to the
 * repository.
 */
package com.quadatia.app.mine.activity;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

public class UserInfoViewModel {
    @Inject
    UserRepository userRepository;

    public UserInfoViewModel() {
        DaggerViewModelComponent.create().inject(this);
        // Must follow the inject call, as userRepository is null until then; all later subscribers
        // share this one stream object.
        userinfoFlowable = userRepository.getUserInfo();
    }


    public Flowable<Result<UserInfo>> userinfoFlowable;

    public Flowable<Result> updateNickname(String nickname) {
        return userRepository.updateNickname(nickname);
    }

    public Flowable<Result> uploadAvatar(File file) {
        return userRepository.uploadAvatar(file);
    }

    public Flowable<Result<String>> updateEmail(String email) {
        return userRepository.updateEmail(email);
    }
}
