/*
 * Part of the stand-in backend: users, sessions, profiles and KYC, messages and device tokens.
 */
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Users {

    /** A registered user; the fields the app's UserInfo reads, plus what the backend checks. */
    static final class User {
        String userId;
        String userToken;
        String nickname;
        String avatar;
        String phone;
        String email;
        String realName;
        String tranAccount;
        String accountGroup = "CM-STD";
        String accountLevel;
        int certStatus;
        int bankCardStatus;
        String bankName;
        String bankCard;
        int isNew = 1;
        transient String password;
    }

    private static final Map<String, User> BY_TOKEN = new ConcurrentHashMap<>();

    static User byToken(String token) {
        return BY_TOKEN.get(token);
    }

    static void register() {
    }
}
