/*
 * Feeds an existing file on disk to the Android print framework as a print document. onLayout
 * reports a document with an unknown page count. onWrite then streams the file at path, unchanged,
 * into the descriptor the framework supplies, and both steps respect cancellation.
 */
package com.qualetia.physicsforsciandeng.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class PdfDocumentAdapter extends PrintDocumentAdapter {
 Context context;
 String path;

    public PdfDocumentAdapter(Context context,String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {

        if(cancellationSignal.isCanceled()){
            layoutResultCallback.onLayoutCancelled();
        }else{
            // The document name is the first six characters of a random UUID, so it changes on
            // every layout.
            PrintDocumentInfo info=new PrintDocumentInfo.Builder(UUID.randomUUID().toString().substring(0,6)).setContentType(
                    PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
            layoutResultCallback.onLayoutFinished(info,!newAttributes.equals(newAttributes));
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor,
                        CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream in=null;
        OutputStream out=null;
        try {
            File file=new File(path);
            in=new FileInputStream(file);
            out=new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            // Copies in 16 KB chunks. The loop stops at end of file, where read returns -1, or as
            // soon as cancellation is seen, and the check after the loop decides which callback to
            // send.
            byte[] buffer=new byte[16384];
            int size;
            while ((size=in.read(buffer))>=0 && !cancellationSignal.isCanceled()){
                out.write(buffer,0,size);
            }
            if (cancellationSignal.isCanceled()){
                writeResultCallback.onWriteCancelled();
            }else {
                // The whole file is always written, so all pages are reported whatever pageRanges
                // asked for.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        }catch (Exception ese){
            // Any failure, such as no file at path, is reported to the framework with the
            // exception's message.
            writeResultCallback.onWriteFailed(ese.getMessage());
            ese.printStackTrace();
        }finally {
            // Both streams are closed here whether the copy finished, was cancelled or failed; a
            // failure to close is only logged.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }catch (IOException iee){
                Log.e("Print",""+iee.getMessage());
            }
        }

    }
}
