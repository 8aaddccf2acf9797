/*
 * Runnable that loads the playlist nodes under the root node of the SDMSService's media server
 * content directory.
 */
package unnamed;

import com.dalranix.audioplayer.controller.dms.SDMSService;

public class DmsRootBrowseTask implements Runnable {
    public final SDMSService owner;

    public DmsRootBrowseTask(SDMSService sDMSService) {
        this.owner = sDMSService;
    }

    @Override
    public void run() {
        SDMSService sDMSService = this.owner;
        // The media server and its root node are looked up when run executes, not at construction.
        SDMSService.callLoadPlaylistNodes(sDMSService, SDMSService.getMediaServer(sDMSService).getContentDirectory().getRootNode());
    }
}
