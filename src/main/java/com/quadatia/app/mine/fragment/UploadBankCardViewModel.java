/*
 * Gives bank-card screens a thin layer over UserRepository: the constructor has the component fill
 * the repository field, and each method hands its arguments to the repository and returns its
 * Flowable unchanged. Threading and error behaviour are therefore whatever the repository sets.
 * The field is filled only in the constructor, so every method relies on construction having
 * completed.
 */
package com.quadatia.app.mine.fragment;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.BankBranchResult;
import com.quadatia.entity.Result;
import com.quadatia.entity.UploadResult;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class UploadBankCardViewModel {

    @Inject
    UserRepository userRepository;

    public UploadBankCardViewModel() {
        DaggerViewModelComponent
                .create()
                .inject(this);
    }

    public Flowable<Result<UploadResult>> uploadBankCard(File file) {
        return userRepository.uploadBankCard(file);
    }

    public Flowable<BankBranchResult> getBankBranchList(String city, String bank_name) {
        return userRepository.getBankBranchList(city, bank_name);
    }

    public Flowable<ResponseBody> downloadImg(String url) {
        return userRepository.downloadImg(url);
    }

    public Flowable<Result> updateBankCard(String cardNo, String cardImg, String bankName, String bankCode, String bankBranch) {
        return userRepository.updateBankCard(cardNo, cardImg, bankName, bankCode, bankBranch);
    }
}
