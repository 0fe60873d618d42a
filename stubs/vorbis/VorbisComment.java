// Stands in for the media parser's Vorbis comment header: vendor and user comments.
package vorbis;

public final class VorbisComment {
    public final String vendor;
    public final String[] comments;

    public VorbisComment(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
    }
}
