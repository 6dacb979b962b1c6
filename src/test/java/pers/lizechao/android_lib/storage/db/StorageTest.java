/*
 * Robolectric tests of the Storage key-value layer. One test saves beans through their build()
 * calls and reads them back by key from the static instance. The other checks that storing a null
 * token clears it, and that deleteLike removes keys by prefix only.
 */
package pers.lizechao.android_lib.storage.db;

import com.dranelio.xgq_integral.config.AppData;
import com.zentarel.base.model.AppConfig;
import com.zentarel.base.storage.OkAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    @Test
    public void beansRoundTripThroughANewInstance() {
        new AppConfig().setApp_title("title").setLogin_xieyi(false).build();
        AppData.getAppData().setLat(30.5).setLon(114.25).build();

        AppConfig config = Storage.getStaticInstance().load(AppConfig.class, "StaticData_AppCfg");
        assertEquals("title", config.getApp_title());
        assertFalse(config.isLogin_xieyi());
        assertEquals(114.25, AppData.getAppData().getLon(), 0);
        // A key this test never writes gives the default that was passed in.
        assertEquals("", Storage.getStaticInstance().load(String.class, "user_phone", ""));
    }

    @Test
    public void nullRemovesAndDeleteLikeClearsOnlyThePrefix() {
        OkAppData.setToken("t1");
        OkAppData.setToken(null);
        // After a null set, the getter yields an empty string, not null.
        assertEquals("", OkAppData.getToken());

        Storage db = Storage.getDBInstance();
        db.store("a", "api_net_cache:1");
        db.store("b", "api_net_cache:2");
        db.store("c", "other");
        db.deleteLike("api_net_cache:");
        // Reads through a fresh getDBInstance() call, so the prefix delete must show through any
        // instance, not only the local one.
        assertNull(Storage.getDBInstance().load(String.class, "api_net_cache:1"));
        assertNull(db.load(String.class, "api_net_cache:2"));
        assertEquals("c", db.load(String.class, "other"));
    }
}
