/*
 * Keeps an account identifier file in the app's private files directory in step with copies on
 * external storage, with one file for the release build and one for the debug build. The
 * constructor must run first, because it sets the static directory paths and the activity that
 * every static method uses. updateBackup copies the private file out to two external locations,
 * and doRecovery copies a backup back in when the private file is missing; both go through
 * copyFile. On Android 6.0 and above without write permission they ask for storage permission
 * instead, and onRequestPermissionsResult finishes the work once the user answers, using the
 * request code to tell backup from recovery.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AccountFile {
    //Release版本userdata存放目录
    private static String releaseAppDataDir;
    //Debug版本userdata存放目录
    private static String debugAppDataDir;
    //内SD卡根目录
    private static String SDRootDir;
    //内SD卡下的备份目录
    private static String secondBackupDir;
    //应用私有文件目录
    private static String appDataDir;
    //Release包的UUID文件名
    private static final String releaseFileName = "tuuid.co";
    //Debug包的UUID文件名
    private static final String debugFileName = "duuid.co";
    //Release备份文件名
    private static final String backupReleaseFileName = ".system.szh";
    //Debug备份文件名
    private static final String backupDebugFileName = ".yepplaydebug.co";
    /**
     * The two request codes differ so that onRequestPermissionsResult can tell whether a backup or
     * a recovery asked for permission.
     */
    public static final int REQUEST_CODE_BACKUP_STORAGE_PERMISSIONS = 333;
    public static final int REQUEST_CODE_RECOVERY_STORAGE_PERMISSIONS = 444;

    /**
     * Set true once storage access is known to be available or has just been granted, and false
     * when the user refuses.
     */
    public static Boolean isPermission = false;
    private static AppActivity activity;

    /**
     * Every field set here is static, so each new instance overwrites the paths for all callers;
     * for example the release file becomes filesDir/tlobby_db/tuuid.co and the second backup
     * directory becomes externalRoot/.SZYP/.
     */
    public AccountFile(AppActivity act){
        activity = act;
        appDataDir = act.getFilesDir().getAbsolutePath()+File.separator;//UserData路径
        debugAppDataDir = appDataDir + "dlobby_db"+File.separator;
        releaseAppDataDir = appDataDir + "tlobby_db"+File.separator;
        SDRootDir = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator;//内sd卡的路径
        secondBackupDir = SDRootDir+".SZYP"+File.separator;//内sd卡下面的备份路径
    }

    //执行覆盖文件方法，先写入临时文件，成功后再替换目标文件
    private static void copyFile(String fromFileDir,String fromFileName,String toFileDir,String toFileName){
        // Directory arguments must end with a separator, because paths are joined by plain string
        // concatenation.
        String fromPath = fromFileDir+fromFileName;
        String toPath = toFileDir+toFileName;
        System.out.println("fromPath: "+fromPath);
        System.out.println("toPath: "+toPath);
        File fromFile = new File(fromPath);// 原始文件
        File toFile   = new File(toPath);// 复制到目标文件
        // With no source file, the method returns and leaves any existing target untouched.
        if(!fromFile.exists()){
            return;
        }
        // Creates missing parent directories, such as .SZYP on the first backup.
        if(!toFile.getParentFile().exists()){
            toFile.getParentFile().mkdirs();
        }
        // Copies into a sibling file with a _tmp suffix, so a copy that fails partway does not
        // damage the existing target.
        File toFileTmp = new File(toFile.getAbsolutePath() + "_tmp");

        FileInputStream ins = null;
        FileOutputStream out = null;
        boolean isOk = false;
        try {
            if(toFileTmp.exists())toFileTmp.delete();
            ins = new FileInputStream(fromFile); // 从原始文件流
            out = new FileOutputStream(toFileTmp); // 写入临时文件流
            byte[] b = new byte[1024];
            int n=0;
            // read returns -1 at end of file, which ends the loop; each pass writes only the n
            // bytes actually read into the 1024-byte buffer.
            while((n=ins.read(b))>0){ // 读取字节、写入到流中
                out.write(b,0,n);
            }
            out.flush();
            // Reached only after every byte is written and flushed; any exception leaves isOk
            // false.
            isOk = true;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            if(ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out != null) {
                try {
                    out.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        // The old target is deleted and the temp file renamed into its place only after a complete
        // copy.
        if(isOk){
            if(toFile.exists())toFile.delete();
            toFileTmp.renameTo(toFile);
        }
    }

    /**
     * Restores the private file for the given build from an external backup when it is missing.
     */
    public static void doRecovery(boolean isRelease) {
        System.out.println("data路径：" + appDataDir);
        System.out.println("内SD卡根目录：" + SDRootDir);
        //判断直接在file目录有没有这个文件
        if(!isFileExist(isRelease ? releaseAppDataDir: debugAppDataDir,isRelease ? releaseFileName:debugFileName) && Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            isPermission = true;
            toRecovery(isRelease);
            return;
        }
        String[] mPermissionList = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // -1 is not PERMISSION_GRANTED, so if the check throws, the code treats the permission as
        // missing and asks for it.
        int havePermissionCode = -1;
        try {
            havePermissionCode = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }catch (RuntimeException exception){
            Log.e("RuntimeException: ", exception.getMessage());
        }
        // The request is asynchronous; recovery then happens in onRequestPermissionsResult under
        // REQUEST_CODE_RECOVERY_STORAGE_PERMISSIONS.
        if (havePermissionCode != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            System.out.println("============准备申请权限============");
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(activity, mPermissionList, REQUEST_CODE_RECOVERY_STORAGE_PERMISSIONS);
        }else{
            //判断对应的data/data目录下存不存在文件不存在进行恢复
            if (!isFileExist(isRelease ?releaseAppDataDir:debugAppDataDir, isRelease ?releaseFileName: debugFileName)) {
                toRecovery(isRelease);
            }
            isPermission = true;
        }
    }

    //判断文件是否存在
    private static boolean isFileExist(String filePath,String fileName){
        // Any exception while building or checking the File counts as the file being absent.
        try {
            File file = new File(filePath+fileName);
            if(!file.exists())return false;
        }catch (Exception ex){
            return false;
        }
        return true;
    }

    /**
     * grantResults[0] and grantResults[1] correspond to the write and read permissions, in the
     * order they were requested.
     */
    public static void onRequestPermissionsResult(AppActivity activity, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        if(requestCode == REQUEST_CODE_BACKUP_STORAGE_PERMISSIONS){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                System.out.println("===========授权成功=============");
                isPermission = true;
                // A backup grant copies both builds' files; a build whose private file does not
                // exist is skipped, because copyFile returns early.
                toCopy(true);
                toCopy(false);
            }else {
                //用户拒绝授权
                isPermission = false;
            }
        }else if(requestCode == REQUEST_CODE_RECOVERY_STORAGE_PERMISSIONS){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                System.out.println("===========授权成功=============");
                isPermission = true;
                //只恢复data/data目录下不存在的文件
                if (!isFileExist(releaseAppDataDir, releaseFileName)) toRecovery(true);
                if (!isFileExist(debugAppDataDir, debugFileName)) toRecovery(false);
            }else {
                //用户拒绝授权
                isPermission = false;
            }
        }
    }

    /**
     * Writes the same private file to two external places under a hidden backup name; for example
     * release tuuid.co becomes .system.szh in the external root and in .SZYP.
     */
    private static void toCopy(boolean isRelease){
        //从内部/data/data目录复制到手机内sd卡的根目录
        copyFile(isRelease ? releaseAppDataDir:debugAppDataDir,isRelease ? releaseFileName:debugFileName,SDRootDir,isRelease ?backupReleaseFileName:backupDebugFileName);
        //从内部/data/data目录复制到手机内sd卡的备份目录，此为备选方案
        copyFile(isRelease ? releaseAppDataDir:debugAppDataDir,isRelease ? releaseFileName:debugFileName,secondBackupDir,isRelease ?backupReleaseFileName:backupDebugFileName);
    }

    /**
     * Prefers the copy in the external root and uses the .SZYP copy only when the root copy is
     * absent; with neither present, nothing happens.
     */
    private static void toRecovery(boolean isRelease){
        if(isFileExist(SDRootDir,isRelease ?backupReleaseFileName:backupDebugFileName)){
            //从手机内sd卡的根目录复制到内部/data/data目录
            copyFile(SDRootDir,isRelease ?backupReleaseFileName:backupDebugFileName,isRelease ? releaseAppDataDir:debugAppDataDir,isRelease ? releaseFileName:debugFileName);
        }else
        if(isFileExist(secondBackupDir,isRelease ?backupReleaseFileName:backupDebugFileName)){
            //从手机内sd卡的备份目录复制到内部/data/data目录
            copyFile(secondBackupDir,isRelease ?backupReleaseFileName:backupDebugFileName,isRelease ? releaseAppDataDir:debugAppDataDir,isRelease ? releaseFileName:debugFileName);
        }
    }

    //根据生成的uuid文件情况对备份情况进行更新覆盖
    public static void updateBackup(boolean isRelease) {
        System.out.println("data路径：" + appDataDir);
        System.out.println("内SD卡根目录：" + SDRootDir);

        //判断对应的data/data目录下存不存在文件
        if (isFileExist(isRelease ? releaseAppDataDir:debugAppDataDir, isRelease ?releaseFileName: debugFileName)) {
            Log.i("对应的data/data目录下存在文件", isRelease ?releaseFileName: debugFileName);
        }else{
            // With no private file there is nothing to back up.
            return;
        }
        // Below Android 6.0 no runtime request is needed, so the copy runs directly.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            isPermission = true;
            toCopy(isRelease);
            return;
        }

        //对运行时的权限控制，在大于6.0的时候
        String[] mPermissionList = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        int havePermissionCode = -1;
        try {
            havePermissionCode = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }catch (RuntimeException exception){
            Log.e("RuntimeException: ", exception.getMessage());
        }
        // The request is asynchronous; the backup then finishes in onRequestPermissionsResult,
        // which copies the files of both builds.
        if (havePermissionCode != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            System.out.println("============准备申请权限============");
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(activity, mPermissionList, REQUEST_CODE_BACKUP_STORAGE_PERMISSIONS);
        }else{
            isPermission = true;
            toCopy(isRelease);
        }
    }
}
