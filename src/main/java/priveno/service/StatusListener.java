package priveno.service;

import unnamed.RemoteListener;

/// <summary>
/// 遠端服務連接狀態事件接收器
/// </summary>
public class StatusListener extends RemoteListener {

    /// <summary>
    /// 遠端服務無法使用
    /// </summary>
    public static final int RemoteError_ServiceUnavailable = 1;

    /// <summary>
    /// 呼叫遠端服務權限不足
    /// </summary>
    public static final int RemoteError_PermissionDenied = 10;

    /// <summary>
    /// 與遠端服務連接成功
    /// </summary>
    @Override
    public void onRemoteConnected()
    {
    }

    /// <summary>
    /// 與遠端服務的連線中斷
    /// </summary>
    @Override
    public void onRemoteDisconnected()
    {
    }

    /// <summary>
    /// 遠端服務發生錯誤
    /// </summary>
    /// <param name="errorType">錯誤類別</param>
    /// <param name="messageText">錯誤訊息</param>
    @Override
    public void onRemoteError(int errorType, String messageText)
    {
    }

    /// <summary>
    /// 螢幕投影關閉
    /// </summary>
    @Override
    public void onNotifyProjectionClosed() {
    }

    /// <summary>
    /// 螢幕錄影關閉
    /// </summary>
    @Override
    public void onNotifyRecorderClosed() {
    }

    /// <summary>
    /// 喇叭服務停止
    /// </summary>
    @Override
    public void onNotifySpeakerClosed() {
    }

    /// <summary>
    /// Widget 被取消釘選
    /// </summary>
    @Override
    public void onWidgetUnPined() {
    }
}
