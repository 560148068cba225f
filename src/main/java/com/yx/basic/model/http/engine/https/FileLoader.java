package com.yx.basic.model.http.engine.https;

import com.yx.basic.model.http.engine.base.BaseAloneLoader;

import app.util.zlt_2;

import tjc.der_2;
import tjc.guh_2;

import xcz.clx_2;

public class FileLoader extends BaseAloneLoader<FileLoader.FileService> {

    /**
     * Returned unchanged, without observe, so no scheduler transformer is applied here.
     */
    public clx_2<zlt_2> downloadFile(String fileUrl) {
        return mBaseServices.downloadFile(fileUrl);
    }

    interface FileService {
        @guh_2
        clx_2<zlt_2> downloadFile(@der_2 String fileUrl);
    }
}
