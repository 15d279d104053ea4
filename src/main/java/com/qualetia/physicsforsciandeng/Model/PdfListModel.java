/*
 * Describes one chapter entry: its title, the chapter and solution PDF names, and local download
 * paths for each. Only the two download paths can be changed after construction, through their
 * setters. is_downloading starts false.
 */
package com.qualetia.physicsforsciandeng.Model;

public class PdfListModel {
    private String strTitle;
    private String strPdf;
    private String strSolutionPdf;
    /**
     * This path can be null or stale until the setter stores where the chapter file was saved.
     */
    private String strChapterDownloadPath;
    private String strSolutionDownloadPath;
    private boolean is_downloading = false;

    public PdfListModel(String strTitle, String strPdf, String strSolutionPdf, String strChapterDownloadPath, String strSolutionDownloadPath) {
        this.strTitle = strTitle;
        this.strPdf = strPdf;
        this.strSolutionPdf = strSolutionPdf;
        this.strChapterDownloadPath = strChapterDownloadPath;
        this.strSolutionDownloadPath = strSolutionDownloadPath;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public String getStrPdf() {
        return strPdf;
    }

    public String getStrSolutionPdf() {
        return strSolutionPdf;
    }

    public String getStrChapterDownloadPath() {
        return strChapterDownloadPath;
    }

    public void setStrChapterDownloadPath(String strChapterDownloadPath) {
        this.strChapterDownloadPath = strChapterDownloadPath;
    }

    public String getStrSolutionDownloadPath() {
        return strSolutionDownloadPath;
    }

    public void setStrSolutionDownloadPath(String strSolutionDownloadPath) {
        this.strSolutionDownloadPath = strSolutionDownloadPath;
    }

    public boolean isIs_downloading() {
        return is_downloading;
    }
}
