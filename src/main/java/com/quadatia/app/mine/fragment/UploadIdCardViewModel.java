/*
 * Wraps UserRepository for the identity-card steps: the constructor has the component fill
 * userRepository, and each method forwards its arguments and returns the repository's Flowable as
 * is. UploadIdCardFragment uploads the front and back images, then passes the id returned by the
 * front upload to getIDCardInfo to read the name and id number. identify takes the collected name,
 * number, both image ids and an email together in one call.
 */
package com.quadatia.app.mine.fragment;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.IdCardInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.UploadResult;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

public class UploadIdCardViewModel {

    @Inject
    UserRepository userRepository;

    public UploadIdCardViewModel() {
        DaggerViewModelComponent
                .create()
                .inject(this);
    }

    public Flowable<Object> ocrIdCardFront(File file) {
        return userRepository.ocrIdCardFront(file);
    }

    public Flowable<Result<IdCardInfo>> getIDCardInfo(String id) {
        return userRepository.getIDCardInfo(id);
    }

    public Flowable<Result<UploadResult>> uploadIdCardFront(File file) {
        return userRepository.uploadIdCardFront(file);
    }

    public Flowable<Result<UploadResult>> uploadIdCardBehind(File file) {
        return userRepository.uploadIdCardBehind(file);
    }

    public Flowable<Result<UploadResult>> uploadIdCardWithMan(File file) {
        return userRepository.uploadIdCardWithMan(file);
    }

    /**
     * Real-name submission of the next step, FillIdEmailFragment.
     */
    public Flowable<Result> identify(String realName, String idNum, String frontImg, String behindImg, String email) {
        return userRepository.identify(realName, idNum, frontImg, behindImg, email);
    }
}
