/*
 * Pairs a package name with its SHA-256 hash from a database row.
 */
package unnamed;

public class AppHash {
    private String sha256;
    private String packageName;

    public AppHash(String pkgName, String sha256) {
        this.packageName = pkgName;
        this.sha256 = sha256;
    }
}
