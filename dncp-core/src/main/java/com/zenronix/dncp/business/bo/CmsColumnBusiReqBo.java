package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 栏目管理请求bo
 * 
 */
@Data //无参的get/set/toString/hashCode/equal/canEqual
@EqualsAndHashCode(callSuper = true)
public class CmsColumnBusiReqBo extends DncpReqBaseBO {


	/**
	 * Lombok generates equals and hashCode over these fields together with the DncpReqBaseBO
	 * fields, because callSuper is true. Changing a field here or in the base class changes
	 * equality. physicalFlag is a primitive boolean, so it is never null and false (logical) is
	 * the default when a request leaves it unset.
	 */
	private static final long serialVersionUID = 1L;
	
	//栏目id    
    private Long columnId;
    //栏目编码  
    private String columnCode;     
    //栏目名称  
    private String columnTitle;
    //描述      
    private String columnDescription; 
    //栏目小图路径 
    private String columnSmallimg; 
    //栏目类型    
    private Integer columnType;       
    //栏目链接    
    private Long columnUrl;  
    //栏目链接名称   
    private String columnUrlName;   
    //list列表链接    
    private Long columnListUrl;   
    //list列表链接名称   
    private String columnListUrlName;
    //路径         
    private String columnPath; 
    //顺序       
    private Integer columnSort;      
    //默认相关性    
    private String columnFieldOne;   
    //默认排序     
    private String columnFieldTwo;  
    //内容模型关联id    
    private Long columnCmId; 
    //内容表名称    
    private String columnCmTable; 
    //父级id       
    private Long columnParentId;   
    //父级编码
    private String columnParentCode;  
    //父级名称
    private String columnParentName;  
    //频道标识
    private String columnGroup;
    
    //栏目id集
    private List<Long> ids;    
    //适配终端
    private Integer columnTerminal;
    //栏目状态  
    private Integer columnStatus;  
    //逻辑或者物理id标记  true物理 false逻辑     
    private boolean physicalFlag;  
	//发布时间
	private Date publishTime;
	//下线时间
	private Date lapseTime;
	//是否需要审批,0不需要，1需要
	private Integer needApprove;
	
	//渠道
	private String channelCode; 
	
	//是否启用  0不启用  1启用
	private Integer whetherToUse;

}
