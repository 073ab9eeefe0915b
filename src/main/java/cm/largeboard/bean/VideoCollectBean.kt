/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package cm.largeboard.bean

class VideoCollectBean { //视频收藏列表
}
