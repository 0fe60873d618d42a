/*
 * Background body of the signature save. It renders the sticker view to a bitmap, writes that
 * bitmap as a single-page PDF into a signature folder, then uses iText to copy every page of the
 * document at the activity's docPath, followed by every page of the new file, into one merged PDF.
 * The merge runs through static state on PdfMergeHelper, so each save overwrites the selected file
 * list, context, page total and merging flag. Results go to that class's shared handler as a
 * success or a failure. A failed write posts ActivityTask mode 1 to the UI thread and ends the
 * save early.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import app.ui.binding.SignatureBinding;


import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import merge.PdfMergeHelper;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.itextpdf.text.ExceptionConverter;

import uitasks.ActivityTask;

import app.utils.FileUtils;

import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Document;

@DebugMetadata(c="com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity$onCreate$1$2$1",f="SignatureImageViewActivity.kt",l={},m="invokeSuspend")
public final class SaveSignaturePdfContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the folder context, pageNumber and docPath, and receives onFilePathChanged when no
    // merge is done.
    public final SignatureImageViewActivity activity;
    public final SignatureBinding binding;

    @Override
    public Object invoke(Object scope,Object completion) {
        Continuation callback = (Continuation)completion;
        // The scope argument is ignored; the new copy gets the given completion as its
        // continuation.
        SaveSignaturePdfContinuation block = new SaveSignaturePdfContinuation(activity,binding,callback);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously on a fresh copy, and the result is always Unit.
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // Rethrows if the resumed value carries a failure, before any file work starts.
        ResultKt.throwOnFailure(input);
        Activity activity = this.activity;
        String folderPath = FileUtils.getExternalFilesPath(activity,"signature_files");
        StickerView stickerView = binding.stickerView;
        File file = null;
        // The bitmap's pixel size becomes the page size below, one bitmap pixel per PDF point.
        Bitmap bitmap = stickerView.createBitmap();
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // The file name starts with the last segment of the folder path
        int slashIndex = folderPath.lastIndexOf('/');
        String folderName;
        // lastIndexOf gives -1 when there is no slash, and any index it returns is below the
        // length, so this branch always runs. For a folder path ending in /signature_files at time
        // 1000, the name is signature_files_1000.pdf.
        if(slashIndex<folderPath.length()){
            folderName = folderPath.substring(slashIndex+1);
        } else {
            folderName = null;
        }
        String name = builder.append((Object) folderName).append('_').append(currentTimeMillis).append(".pdf").toString();
        PdfDocument pdfDocument = new PdfDocument();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(width,height,1).create());
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // The white fill goes down first so that transparent parts of the bitmap come out white
        // rather than clear.
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPaint(paint);
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth(),bitmap.getHeight(),true);
        paint.setColor(-16776961);
        canvas.drawBitmap(bitmap2,0.0f,0.0f,null);
        pdfDocument.finishPage(page);
        File file2 = new File(folderPath);
        // mkdir makes only the last level of the path; if its parent is missing, the write below
        // fails and takes the catch path.
        if(!file2.exists()){
            file2.mkdir();
        }
        File sigFile = new File(file2,name);
        // The inner finally closes the stream before the outer catch runs, and the outer finally
        // closes the PdfDocument on both success and failure.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(sigFile);
            try {
                pdfDocument.writeTo(fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch(Exception exception) {
            exception.printStackTrace();
            // A write failure is reported on the UI thread, and the save stops there.
            activity.runOnUiThread(new ActivityTask(activity,1));
            return Unit.INSTANCE;
        } finally {
            pdfDocument.close();
        }
        SignatureImageViewActivity that = this.activity;
        String path = that.pageNumber;
        Objects.requireNonNull(path);
        // pageNumber must be non-null decimal text. Null or a non-number throws here without being
        // caught, which ends the job with that exception.
        int currentPage = Integer.parseInt(path);
        String doc = this.activity.docPath;
        Objects.requireNonNull(doc);
        File oriFile = new File(doc);
        int signaturePages;
        try {
            // The written file is reopened with iText to count its pages, and an IOException is
            // rethrown as an unchecked exception.
            signaturePages = new PdfReader(sigFile.getPath()).getNumberOfPages();
        } catch(IOException iOException) {
            throw new ExceptionConverter(iOException);
        }
        if(signaturePages>0){
            // Merge the original document with the signature page into a new file
            String mergedFolderPath = FileUtils.getExternalFilesPath(that,"signature_files");
            PdfMergeHelper.Handler handler = PdfMergeHelper.handler;
            String oriPath = oriFile.getPath();
            File oriCopy = new File(oriPath);
            (PdfMergeHelper.selectedPdfFiles = new ArrayList<>()).add(oriCopy);
            PdfMergeHelper.selectedPdfFiles.add(sigFile);
            PdfMergeHelper.currentContext=that;
            // totalPage is one past the parsed page, so a pageNumber of 2 gives a totalPage of 3.
            PdfMergeHelper.totalPage=currentPage+1;
            String name2 = sigFile.getName();
            List selectedFiles = PdfMergeHelper.selectedPdfFiles;
            Rectangle pageSize = PageSize.A4;
            Document mergedDocument=new Document(pageSize);

            File file4 = new File(mergedFolderPath);
            if(!file4.exists()){
                file4.mkdirs();
            }
            // A signature file named signature_files_1000.pdf merged at time 2000 gives
            // New_signature_files_1000.pdf_2000.pdf.
            String mergedName = "New_"+name2+"_"+System.currentTimeMillis()+".pdf";
            FileOutputStream mergedStream = null;
            try {
                // The flag stays true while pages are copied and is cleared on both the success
                // path and the failure path.
                PdfMergeHelper.continuePdfMerging=true;
                file = new File(file4,mergedName);
                mergedStream = new FileOutputStream(file);
                PdfCopy copier = new PdfCopy(mergedDocument,mergedStream);
                mergedDocument.open();
                // The original document comes first in the list, so its pages come before the
                // signature page in the output.
                for (File oriFile1 : (List<File>) selectedFiles) {
                    System.out.println((Object) ("HelloWord:::"+oriFile1.getPath()));
                    PdfReader reader = new PdfReader(oriFile1.getPath());
                    int pageCount = reader.getNumberOfPages();
                    // iText numbers pages from 1, so the loop copies pages 1 through pageCount in
                    // order; a file with no pages adds nothing.
                    if(1<=pageCount){
                        int pageIndex = 1;
                        while(true){
                            int nextIndex = pageIndex+1;
                            copier.addPage(copier.getImportedPage(reader,pageIndex));
                            if(pageIndex==pageCount){
                                break;
                            }
                            pageIndex = nextIndex;
                        }
                    }
                    try {
                        // Each reader's file is closed once its pages are copied, before the next
                        // file is opened.
                        reader.getSafeFile().close();
                    } catch(IOException iOException) {
                        throw new ExceptionConverter(iOException);
                    }
                }
                PdfMergeHelper.continuePdfMerging=false;
                // Closing the document completes the copied output before the handler is told of
                // success.
                mergedDocument.close();
                handler.onMergeSuccess(file);
            } catch(Exception e) {
                PdfMergeHelper.continuePdfMerging=false;
                // On failure the stream is closed here, because the document is not closed on this
                // path.
                if(mergedStream!=null) {
                    try {
                        mergedStream.close();
                    } catch(IOException closeFailure) {
                        closeFailure.printStackTrace();
                    }
                }
                // A failure is reported only when the output file object was created; the partial
                // file is passed along with the error text.
                if(file!=null) {
                    handler.onMergeFailure(file,String.valueOf(e));
                }
            }
        } else {
            PdfMergeHelper.Handler handler = PdfMergeHelper.handler;
            String path1 = sigFile.getAbsolutePath();
            // With no signature pages, nothing is merged and the activity gets the absolute path
            // of the signature file instead.
            that.onFilePathChanged(path1);
        }
        return Unit.INSTANCE;
    }

    public SaveSignaturePdfContinuation(SignatureImageViewActivity signatureImageViewActivity,SignatureBinding signatureBinding,Continuation<? super SaveSignaturePdfContinuation> completion) {
        super(2,(Continuation) completion);
        this.activity=signatureImageViewActivity;
        this.binding=signatureBinding;
    }

    @Override
    public final Continuation<Unit> create(Object value,Continuation<?> completion) {
        // The coroutine builder calls this to get a copy bound to its own completion; the value
        // argument is unused.
        return (Continuation<Unit>) (Continuation) new SaveSignaturePdfContinuation(this.activity,this.binding,(Continuation) completion);
    }
}
