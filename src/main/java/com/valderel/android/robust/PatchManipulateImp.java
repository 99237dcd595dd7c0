/*
 * Supplies Robust hot-fix patches from files on external storage. fetchPatchList unpacks
 * appdata/<patch_no>.zip once into a directory of the same name. It then turns each file under
 * that directory's patch<app version name> subdirectory into a Patch whose local and temp paths
 * are the same file. verifyPatch copies local to temp, which copy skips because both paths match,
 * and ensurePatchExist accepts every patch.
 */
package com.valderel.android.robust;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.RobustApkHashUtils;
import com.valderel.android.base.App;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PatchManipulateImp extends PatchManipulate {
    /**
     * Names the zip file and the directory under appdata that hold the patches.
     */
    String patch_no;
    public PatchManipulateImp(String patch_no) {
        this.patch_no = patch_no;
    }
    /**
     * 返回的补丁
     */
    @Override
    protected List<Patch> fetchPatchList(Context context) {
        Log.w("robust","robustApkHash :" +RobustApkHashUtils.readRobustApkHash(context));
        // For example, patch_no "p1" gives the zip <storage>/appdata/p1.zip, the directory
        // <storage>/appdata/p1, and patch files read from <storage>/appdata/p1/patch<version
        // name>.
        String patchZipPath = Environment.getExternalStorageDirectory().getPath()+ File.separator + "appdata" + File.separator + patch_no + ".zip" ;
        String patchDirPath = Environment.getExternalStorageDirectory().getPath()+ File.separator + "appdata" + File.separator + patch_no ;
        String patchDirFilePath = patchDirPath+File.separator+"patch"+ RxDeviceTool.getAppVersionName(App.app);
        // Unpacks only when the directory is absent, so a directory left by an earlier run is
        // reused as it is, even if the zip has since changed.
        if(!fileIsExists(patchDirPath)){
            ZipUtil.decompressFile(patchDirPath,patchZipPath);
        }
        List<String> sourceFilePath_List = ZipUtil.getFileList(patchDirFilePath);
        List<Patch> patches=new ArrayList<>();

        // A null file list yields an empty list, so no patch is applied.
        if(sourceFilePath_List != null){
            for (int i = 0; i < sourceFilePath_List.size(); i++) {
                String sourceFilePath=sourceFilePath_List.get(i);

                Patch patch = new Patch();
                // Names follow list order: "test patch0", "test patch1", and so on.
                patch.setName("test patch"+i);
                //补丁在本地的路径
                patch.setLocalPath(sourceFilePath);
                //补丁类的全名
                patch.setPatchesInfoImplClassFullName("com.valderel.android.PatchesInfoImpl");
                //补丁的临时路径
                patch.setTempPath(sourceFilePath);
                patches.add(patch);
            }

        }
        return patches;
    }

    /**
     * Returns false when the path does not exist or checking it throws, and true otherwise.
     */
    public boolean fileIsExists(String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
    /**
     * 将补丁复制到临时路径
     */
    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        // Any copy failure, including a missing source, becomes a RuntimeException instead of a
        // false return.
        try {
            copy(patch.getLocalPath(),patch.getTempPath());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
    }

    //不检查补丁是否存在，直接返回 true
    @Override
    protected boolean ensurePatchExist(Patch patch) {
        return true;
    }

    public void copy(String srcPath,String dstPath) throws IOException {
        File file=new File(srcPath);
        Log.d("RobustCallBack", "dstPath:" + file.exists());
        if (!file.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }

        File dstFile=new File(dstPath);
        // Copying a file onto itself would truncate it
        if (file.getCanonicalPath().equals(dstFile.getCanonicalPath())) {
            return;
        }
        // Missing parent directories of the target are created before the output stream opens.
        if(!dstFile.getParentFile().exists())
            dstFile.getParentFile().mkdirs();

        InputStream in = new FileInputStream(file);
        try {
            OutputStream out = new FileOutputStream(dstFile);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; the nested finally blocks
                // close the output and then the input even when a write throws.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
