package com.quamevex.shop.mao.bean;

import com.quamevex.shop.improve.bean.FileOnServer;

/**
 * An uploaded file as the server lists it (fileId, filePath); same shape as FileOnServer.
 */
public class ImageReturn extends FileOnServer {
}
