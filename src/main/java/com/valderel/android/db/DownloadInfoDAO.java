/*
 * Defines how download records are stored and looked up by URL, and declares DownloadInfo, the
 * bean that holds one record's paths, names and status flags. The interface offers one insert, one
 * query, and two update overloads: one sets the download flag, the other sets the unzip flag
 * together with a db path. DownloadInfoDaoImpl implements it over the download_info table.
 */
package com.valderel.android.db;

public interface DownloadInfoDAO {
    /**
     * 插入下载信息
     * @param downloadInfo
     */
    void insertDownloadInfo(DownloadInfo downloadInfo);

    /**
     * 更新下载信息
     * @param url
     * @param isDown
     */
    void updateDownloadInfo(String url, int isDown);
    /**
     * Overload that records the unzip flag and the db path in one update of the rows with this
     * url.
     */
    void updateDownloadInfo(String url, int isUnzip, String dbPath);

    /**
     * 查询下载信息
     * @param url
     * @return
     */
    DownloadInfo queryDownloadInf(String url);

    /**
     * Mirrors one download_info row. Its fields are set through setters or the seven-argument
     * constructor.
     */
    class DownloadInfo {
        private String url;
        private String downloadPath;
        private String unzipPath;
        private String dbPath;
        private String fileName;
        /**
         * dblength and ziplength have no column in download_info, and the implementation's insert
         * and query never touch them.
         */
        private long dblength;
        private long ziplength;
        private String name;
        /**
         * download and unzip are integer flags. The DAO writes them exactly as the caller supplies
         * them.
         */
        private int download;
        private int unzip;

        /**
         * Leaves every field null or 0. queryDownloadInf starts from this state and treats a null
         * downloadPath as "no row found".
         */
        public DownloadInfo(){

        }

        /**
         * dbPath and the two lengths stay unset. dbPath is filled later through the three-argument
         * updateDownloadInfo.
         */
        public DownloadInfo(String url, String downloadPath, String unzipPath, int download, int unzip, String name, String filename) {
            this.url = url;
            this.downloadPath = downloadPath;
            this.unzipPath = unzipPath;
            this.setDownload(download);
            this.setUnzip(unzip);
            this.setName(name);
            this.setFileName(filename);
        }

        public String getDownloadPath() {
            return downloadPath;
        }

        public void setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
        }

        public String getUnzipPath() {
            return unzipPath;
        }

        public void setUnzipPath(String unzipPath) {
            this.unzipPath = unzipPath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getDownload() {
            return download;
        }

        public void setDownload(int download) {
            this.download = download;
        }

        public int getUnzip() {
            return unzip;
        }

        public void setUnzip(int unzip) {
            this.unzip = unzip;
        }

        public long getZiplength() {
            return ziplength;
        }

        public void setZiplength(long ziplength) {
            this.ziplength = ziplength;
        }

        public long getDblength() {
            return dblength;
        }

        public void setDblength(long dblength) {
            this.dblength = dblength;
        }

        public String getDbPath() {
            return dbPath;
        }

        public void setDbPath(String dbPath) {
            this.dbPath = dbPath;
        }
    }
}
