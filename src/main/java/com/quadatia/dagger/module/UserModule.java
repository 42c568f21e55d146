/*
 * Binds UserHttpService, built through HttpModule.create on the injected OkHttpClient, for any
 * component that includes this module.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.UserHttpService;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

@Module
public class UserModule {

    @Provides
    static UserHttpService provideHttpService(OkHttpClient client) {
        return HttpModule.create(client, UserHttpService.class);
    }
}
