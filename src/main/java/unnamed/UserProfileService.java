package unnamed;

import android.os.Binder;
import android.os.Bundle;

import priveno.service.LinkCore;
import priveno.service.internal.CommandDispatcher;
import priveno.service.internal.CommandDispatcher2;
import priveno.service.internal.IService;
import priveno.service.internal.ServiceUtils;

/**
 * Binder for action "priveno.userprofile": a client app reads and writes its own user config and
 * the common config in the link's data store ({"params": json} bundles).
 */
public final class UserProfileService extends CommandDispatcher {
    public final LinkCore core;
    public final CommandDispatcher2 commands = new CommandDispatcher2();

    public UserProfileService(LinkCore core) {
        super("userprofile");
        this.core = core;
        commands.registerHandler("getUserConfig", param -> ServiceUtils.toBundle(core.appProfileMgr.loadUserConfig(callerName())));
        commands.registerHandler("setUserConfig", param -> {
            core.appProfileMgr.saveUserConfig(callerName(), ServiceUtils.toJson(param));
            return ServiceUtils.buildErrorBundle(0, null);
        });
        commands.registerHandler("getCommonConfig", param -> ServiceUtils.toBundle(core.appProfileMgr.loadCommonConfig()));
        commands.registerHandler("setCommonConfig", param -> {
            core.appProfileMgr.saveCommonConfig(ServiceUtils.toJson(param));
            return ServiceUtils.buildErrorBundle(0, null);
        });
    }

    public final String callerName() {
        return core.appInfoStore.getCallingPackage();
    }

    public final IService c() {
        return getBinder();
    }

    @Override
    public final String nameOf(IService publicInterface) {
        return core.appInfoStore.getPackageForUid(Binder.getCallingUid());
    }

    @Override
    public final Bundle handle(String cmd, Bundle param) {
        return commands.handleCommand(cmd, param);
    }
}
