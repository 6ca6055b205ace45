package jp.gr.java_conf.m_shio_fsg3dfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
