/*
 * Shrinks images for storage or upload, and registers files with MediaStore. compress decodes the
 * path through getimage, which picks a sample size from the pixel bounds and passes the bitmap to
 * compressImage(Bitmap) for repeated JPEG encoding, then writes a PNG into a temp folder on
 * external storage. compressImage(path, imageMaxSize) reads the EXIF rotation with
 * readPictureDegree, turns the pixels with rotaingImageView, lowers JPEG quality until the limit
 * is met and writes into PathUtil's image directory, so PathUtil must be initialised first. The
 * functions share no state.
 */
package com.welverex.ykf.common.tools

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

//压缩图片
fun compress(path: String): String?{
    val image:Bitmap? = getimage(path)
    // A failed decode returns null, while later failures return an empty string, so callers must
    // check for both.
    if (image==null){
        return null
    }
    val sdPath = Environment.getExternalStorageDirectory().absolutePath + File.separator
    val cachePath = sdPath + "temp" + File.separator

    val file = File(cachePath)
    if (!file.exists()){
        file.mkdirs()
    }

    val split = path.split("/")
    // The name is the last path segment plus the current millis and .png, e.g. /a/pic.jpg becomes
    // pic.jpg<millis>.png, so calls in different milliseconds get distinct names.
    var name = if (!TextUtils.isEmpty(split[split.size-1])) split[split.size-1] else ""
    name = name + System.currentTimeMillis() + ".png"

    try {
        // PNG is lossless, so Bitmap.compress ignores the quality of 90, and use closes the stream
        // even if writing throws.
        FileOutputStream(cachePath + name).use { fileOutputStream ->
            image.compress(Bitmap.CompressFormat.PNG,90,fileOutputStream)
            fileOutputStream.flush()
        }
    }catch (e:Exception){
        e.printStackTrace()
        File(cachePath + name).delete()
        return ""
    }
    val uploadFile = File(cachePath + name)
    val oldSize = File(path).length()
    val newSize = uploadFile.length()
    // If the PNG is larger than the source, it is deleted and an empty string is returned in place
    // of a path.
    if (oldSize < newSize){
        uploadFile.delete()
        return ""
    }
    return cachePath + name
}

//文件路径转Bitmap对象
fun getimage(srcPath:String): Bitmap? {
    val newOpts = BitmapFactory.Options()
    // This first pass only fills outWidth and outHeight without allocating pixels; for an
    // undecodable file they are -1, so be stays 1.
    newOpts.inJustDecodeBounds = true
    var bitmap = BitmapFactory.decodeFile(srcPath,newOpts)//此时返回bm为空
    newOpts.inJustDecodeBounds = false

    val width = newOpts.outWidth
    val height = newOpts.outHeight
    //设置想要的大小
    val hh = 800f //这里设置高度为800f
    val ww = 480f //这里设置宽度为480f
    var be = 1
    // For example, 1920x1080 gives be = 1920/480 = 4, and 1080x1920 gives 1920/800 = 2 after
    // truncation. A square image takes neither branch and stays at 1. The decoder uses the power
    // of two at or below be.
    if (width > height && width > ww){
        be = (newOpts.outWidth /ww).toInt()
    }else if (width < height && height > hh){
        be = (newOpts.outHeight / hh).toInt()
    }

    if (be <= 0){
        be = 1
    }
    newOpts.inSampleSize = be //设置缩放比例
    //重新读入图片，注意这里不能再是options对象，必须是false
    bitmap = BitmapFactory.decodeFile(srcPath,newOpts)
    // A null second decode makes getimage return null, which compress reports as null.
    return bitmap?.let { compressImage(it) } //压缩好比例大小后再进行质量压缩
}

//质压缩放到指定大小
fun compressImage(image: Bitmap): Bitmap? {
    val baos = ByteArrayOutputStream()
    image.compress(Bitmap.CompressFormat.JPEG,100,baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存在baos中
    var options = 99
    // After the quality-100 pass, the loop tries 99, 89, ... 9 (at most ten passes) until the data
    // is under 100 KB. It stops once options reaches -1, even if the data is still larger.
    while (baos.toByteArray().size / 1024 > 100 && options > 0){//循环判断如果压缩后图片大于100kb,继续压缩
        baos.reset() //重置baos即清空baos
        image.compress(Bitmap.CompressFormat.JPEG,options,baos) //这里压缩options%， 把压缩后的数据存在baos中
        options -= 10
    }
    //把压缩后的数据baos存放到ByteArrayInputStream中
    val inputStream = ByteArrayInputStream(baos.toByteArray())
    // The result is decoded back from the JPEG bytes, so it carries the quality loss, and the
    // input bitmap is not recycled.
    var bitmap = BitmapFactory.decodeStream(inputStream, null, null)
    return bitmap
}




/**
 * 压缩图片
 * @param path 图片路径
 * @param imageMaxSize 图片大小上限（kb）
 * @return file*/
@Throws(FileNotFoundException::class)
fun compressImage(path: String, imageMaxSize: Int = 500): File {
    val bitmap = BitmapFactory.decodeFile(path)
    val degree: Int = readPictureDegree(path)
    // Turning the pixels here keeps the saved photo upright, because the output is encoded from
    // this bitmap alone.
    val bmp: Bitmap = rotaingImageView(degree, bitmap)
    val baos = ByteArrayOutputStream()
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存储到baos中
    var options = 90
    // The loop tries qualities 90, 80, ... 0 in turn. After quality 0, options becomes -10 and the
    // loop ends, so the file can still exceed imageMaxSize.
    while (baos.toByteArray().size / 1024 > imageMaxSize && options >= 0) {
        //循环判断如果压缩后图片是否大于给定值kb,大于继续压缩
        baos.reset() //重置baos即清空baos
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos) //这里压缩options%，把压缩后的数据存放到baos中
        options -= 10
    }
    val imagePath:File? = PathUtil.get().imagePath;
    // The file is named by current millis. FileOutputStream throws FileNotFoundException when that
    // directory is missing, so PathUtil.initDirs must have run.
    val file = File(imagePath?.absolutePath+'/'+System.currentTimeMillis()+".jpg")
    FileOutputStream(file).use { fos ->
        fos.write(baos.toByteArray())
        fos.flush()
    }
    return file
}

/** 读取照片exif信息中的旋转角度
 * @param path 照片路径
 * @return角度
 */
fun readPictureDegree(path: String): Int {
    var degree = 0
    try {
        val exifInterface = ExifInterface(path)
        val orientation: Int = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )
        // Only the three rotate values map to degrees. Normal, mirrored and transposed
        // orientations, a missing tag, or a read error all give 0.
        when(orientation){
            ExifInterface.ORIENTATION_ROTATE_90->degree = 90;
            ExifInterface.ORIENTATION_ROTATE_180->degree = 180;
            ExifInterface.ORIENTATION_ROTATE_270->degree = 270;
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return degree
}

/**
 * 将图片按照某个角度进性旋转
 * @param angle  旋转角度
 * @param bitmap 需要旋转的图片
 * @return 旋转后的图片
 */
fun rotaingImageView(angle: Int, bitmap: Bitmap): Bitmap {
    //旋转图片 动作
    val matrix = Matrix()
    // For 90 or 270 degrees the result has width and height swapped, and filtering smooths the
    // resampled pixels.
    matrix.postRotate(angle.toFloat())
    // 创建新的图片
    val resizedBitmap: Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    return resizedBitmap
}




/**
 * 调用系统函数，将@param file 插入到uri 指定的文件并返回
 *
 */
fun insertFileIntoMediaStore(context: Context, file:File, isPicture:Boolean):Uri? {
    //通过ContentValues初始化相关数据，也可以说是向MediaStore提供数据
    val newValues = ContentValues()
    newValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
    newValues.put(
        MediaStore.MediaColumns.MIME_TYPE, if (isPicture) "image/jpeg" else "video/mp4")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        newValues.put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified())
    }
    //在相册中生成图片的Uri
    var uri : Uri? = null
    try {
        // Only a row holding this metadata is inserted and no bytes of file are copied. Null comes
        // back if insert returns null or throws.
        uri = context.contentResolver.insert(
            if (isPicture) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            newValues
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return uri
}

/**Bitmap压缩之后传入文件*/
fun compressImageToFile(bmp: Bitmap, file: File){
    // 0-100 100为不压缩
    val baos = ByteArrayOutputStream()
    // Quality is fixed at 20 whatever the size, and write errors are printed and swallowed.
    bmp.compress(Bitmap.CompressFormat.JPEG, 20, baos)
    val b: ByteArray = baos.toByteArray()
    try {
        // 将图片文件转化为流输出到FileOutputStream,文件输出流中
        FileOutputStream(file).use { out ->
            out.write(b)
            out.flush()
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }
}
