/*
 * Turns debug mode off and creates no RepositoryManager; tests that call services build their own.
 */
package cn.talrator.merchant.library;

import cn.talrator.merchant.library.network.RepositoryManager;

/**
 * The Application for the library's Robolectric tests.
 */
public class TestApp extends MyApplication {

    @Override
    protected boolean isDeBug() {
        return false;
    }

    @Override
    protected RepositoryManager createRepositoryManager() {
        return null;
    }
}
